/*
 * Feeds a ListView with one row per filter attribute, showing the attribute name and the value
 * chosen for it. Choices live in selectResult, keyed by the row position as a string; rows without
 * a choice show 全部. setItem swaps both the list and the map and redraws. getItem and getItemId
 * return null and 0, so callers look entries up in their own list.
 */
package com.example.zngkdt.mvp.productlist.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.mvp.productlist.model.SelectAttJson;
import com.example.zngkdt.mvp.productlist.model.queryAttributeAttribute;

import java.util.List;
import java.util.Map;

public class ProductSelect1Adapter extends BaseAdapter {
    private ViewHolder holder;
    private AC ac;
    private List<queryAttributeAttribute> Attribute;
    private Map<String, SelectAttJson> selectResult;

    public ProductSelect1Adapter(AC ac, List<queryAttributeAttribute> Attribute, Map<String, SelectAttJson> selectResult) {
        this.ac = ac;
        this.Attribute = Attribute;
        this.selectResult = selectResult;
    }

    public void setItem(List<queryAttributeAttribute> Attribute, Map<String, SelectAttJson> selectResult) {
        this.Attribute = Attribute;
        this.selectResult = selectResult;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // The row count is the attribute list size, so the list passed in must be non-null and an
        // empty list shows no rows.
        return Attribute.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated and its holder stored in the tag only when ListView offers no reusable
        // view; otherwise the holder is taken from the tag and both texts are reset.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(ac.getContext()).inflate(R.layout.item_product_select1_layout, null);
            holder.item_product_select1_layout_att = (TextView) convertView.findViewById(R.id.item_product_select1_layout_att);
            holder.item_product_select1_layout_result = (TextView) convertView.findViewById(R.id.item_product_select1_layout_result);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.item_product_select1_layout_att.setText(Attribute.get(position).getAttrValueName());
        // Keys are built as "" + position, so row 3 looks up the key "3"; any other key form is
        // never found, and that row shows 全部.
        if (selectResult.containsKey("" + position)) {
//            Map的key是使用下标表示的
            holder.item_product_select1_layout_result.setText(selectResult.get("" + position).getName());
        } else {
            holder.item_product_select1_layout_result.setText("全部");
        }
        return convertView;
    }

    class ViewHolder {
        private TextView item_product_select1_layout_att;
        private TextView item_product_select1_layout_result;
    }
}
