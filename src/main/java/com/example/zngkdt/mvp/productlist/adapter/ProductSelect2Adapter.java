/*
 * Supplies a ListView with one text row per attribute value name. The list is fixed at
 * construction, since there is no setter. getItem and getItemId return null and 0, so selection
 * handling has to index attrValueNames itself.
 */
package com.example.zngkdt.mvp.productlist.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.mvp.productlist.model.queryAttributeAttrValueNames;

import java.util.List;

public class ProductSelect2Adapter extends BaseAdapter {
    private ViewHolder holder;
    private AC ac;
    private List<queryAttributeAttrValueNames> attrValueNames;

    public ProductSelect2Adapter(AC ac, List<queryAttributeAttrValueNames> attrValueNames) {
        this.ac = ac;
        this.attrValueNames = attrValueNames;
    }

    @Override
    public int getCount() {
        // The row count is the size of attrValueNames, so the list must be non-null and an empty
        // list shows no rows.
        return attrValueNames.size();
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
        // A holder is inflated and tagged only for a new row; recycled rows reuse the holder from
        // the tag, so only the text is set per position.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(ac.getContext()).inflate(R.layout.item_product_select2_layout, null);
            holder.item_product_select2_layout_text = (TextView) convertView.findViewById(R.id.item_product_select2_layout_text);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.item_product_select2_layout_text.setText(attrValueNames.get(position).getAttrValueName());
        return convertView;
    }

    class ViewHolder {
        private TextView item_product_select2_layout_text;
    }
}
