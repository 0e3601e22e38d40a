/*
 * ListView adapter that shows the area name of each AddressparentIdArray. Checked entries are
 * coloured custem_red and the rest edittext_left. The list is held by reference, and setItem swaps
 * it and redraws.
 */
package com.example.zngkdt.mvp.deliveryaddress.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.framework.tools.weight.address.model.AddressparentIdArray;

import java.util.List;

public class SelectorAddressAdapter extends BaseAdapter {
    private AC ac;
    private List<AddressparentIdArray> list;
    public SelectorAddressAdapter(AC ac,List<AddressparentIdArray> list){
        this.ac=ac;
        this.list=list;
    }

    /**
     * Replaces the reference without copying it, then notifyDataSetChanged makes the ListView call
     * getCount and getView again.
     */
    public void setItem(List<AddressparentIdArray> list){
        this.list=list;
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        // The count comes straight from the list, so the list must be non-null before the adapter
        // is attached.
        return list.size();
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
        // New rows inflate the item layout and store their TextView in a ViewHolder tag. Recycled
        // rows read the holder back instead of searching for the view again.
        if(convertView==null){
            convertView= LayoutInflater.from(ac.getContext()).inflate(R.layout.item_show_popwindow_selector_address_layout,null);
            h=new ViewHolder();
            h.item_show_popwindow_selector_address_layout_text=(TextView)convertView.findViewById(R.id.item_show_popwindow_selector_address_layout_text);
            convertView.setTag(h);
        }else{
            h=(ViewHolder)convertView.getTag();
        }

        h.item_show_popwindow_selector_address_layout_text.setText(list.get(position).getAreaname());
        // Both branches set a colour because a recycled row still carries the colour of the entry
        // it showed before.
        if(list.get(position).isCheck()){
            h.item_show_popwindow_selector_address_layout_text.setTextColor(ac.getActivity().getResources().getColor(R.color.custem_red));
        }else{
            h.item_show_popwindow_selector_address_layout_text.setTextColor(ac.getActivity().getResources().getColor(R.color.edittext_left));
        }
        return convertView;
    }

    /**
     * Scratch holder reassigned by each getView call. It carries no state from one call to the
     * next.
     */
    private SelectorAddressAdapter.ViewHolder h;

    class ViewHolder{

        private TextView item_show_popwindow_selector_address_layout_text;
    }
}
