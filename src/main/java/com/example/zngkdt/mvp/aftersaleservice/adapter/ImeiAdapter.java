/*
 * Shows one editable IMEI field per ImeiJson item and keeps edits in that same list. Tapping a
 * field opens an input dialog seeded with the row's current IMEI. The entered value is written
 * back into the list item and the list is redrawn. setItem swaps in a new list and redraws.
 */
package com.example.zngkdt.mvp.aftersaleservice.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.tools.DialogUtil;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.mvp.aftersaleservice.model.ImeiJson;

import java.util.List;

public class ImeiAdapter extends BaseAdapter
{

    private AC ac;
    private List<ImeiJson> list;
    private ViewHolder viewHolder;
    public ImeiAdapter(AC ac, List<ImeiJson> list)
    {
        this.ac = ac;
        this.list = list;
    }

    public void setItem( List<ImeiJson> list)
    {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount()
    {
        return list.size();
    }

    @Override
    public Object getItem(int arg0)
    {
        return null;
    }

    @Override
    public long getItemId(int arg0)
    {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        if (convertView == null)
        {
            // The inflated row is tagged with its holder, so recycled views skip the findViewById
            // lookup in the else branch.
            convertView = LayoutInflater.from(ac.getContext()).inflate(R.layout.item_after_sale_service_apply_for_imei_layout, null);
            viewHolder = new ViewHolder();
            viewHolder. item_after_sale_service_apply_for_imei_layout_imei = (EditText) convertView. findViewById(R.id.item_after_sale_service_apply_for_imei_layout_imei);
            convertView.setTag(viewHolder);
        } else
        {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // This runs for both fresh and recycled views, so a reused row always shows the IMEI of
        // its current position rather than the one it showed before.
        viewHolder. item_after_sale_service_apply_for_imei_layout_imei.setText(list.get(position).getImei());

        // A new listener is attached on every call so the captured position matches the row now
        // shown. Otherwise a recycled view would edit the item it displayed earlier.
        viewHolder. item_after_sale_service_apply_for_imei_layout_imei.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                DialogUtil.getInstanse().showSingleInputImei(ac, new DialogUtil.OnValueComplete()
                {
                    @Override
                    public void onValueComplete(String imei)
                    {
                        // The shared list item is changed in place, and notifyDataSetChanged then
                        // re-runs getView so the field shows the new value.
                        list.get(position).setImei(imei);
                        notifyDataSetChanged();
                    }
                },"请输入商品的唯一标识码",list.get(position).getImei());

            }
        });

        return convertView;
    }

    class  ViewHolder
    {
        private EditText item_after_sale_service_apply_for_imei_layout_imei;
    }


}
