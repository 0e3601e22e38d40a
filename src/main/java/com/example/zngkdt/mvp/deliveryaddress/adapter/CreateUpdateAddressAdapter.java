/*
 * Shows delivery addresses as list rows with the receiver, the phone, a one-line address, an edit
 * icon and a default marker. Clicking a row's edit icon passes that row's address in a Bundle to
 * CreateUpdateAddressAdapterPresneter.goUpdateAddress. Rows are recycled through a ViewHolder,
 * which also keeps each text view's original colours. This lets a row that was drawn red as the
 * default be restored when it is reused for a non-default address.
 */
package com.example.zngkdt.mvp.deliveryaddress.adapter;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.tools.StringUtil;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.mvp.deliveryaddress.model.addressListArray;
import com.example.zngkdt.mvp.deliveryaddress.presenter.CreateUpdateAddressAdapterPresneter;

import java.util.List;

public class CreateUpdateAddressAdapter extends BaseAdapter {
    private AC ac;
    /**
     * Held by reference, not copied: setItem swaps the reference, and clearAll empties the object
     * the caller passed in. It must be non-null by the time getCount runs.
     */
    private List<addressListArray> list;
    private CreateUpdateAddressAdapterPresneter mCreateUpdateAddressAdapterPresneter;

    public CreateUpdateAddressAdapter(AC ac,List<addressListArray> list){
        this.ac=ac;
        this.list=list;
        mCreateUpdateAddressAdapterPresneter=new CreateUpdateAddressAdapterPresneter(ac);
    }

    public void setItem(List<addressListArray> list){
        this.list=list;
        this.notifyDataSetChanged();
    }
    /**
     * 清空数据
     */
    public void clearAll(){
        // Clears the list in place, so any other holder of the same list also sees it empty; a
        // null list stays null and only a redraw is requested.
        if(list!=null)list.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null; row data is read from list by position instead.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if(convertView==null){
            // On a row's first use, the views are looked up once and the layout's own text colours
            // are saved before any red is applied.
            convertView= LayoutInflater.from(ac.getContext()).inflate(R.layout.item_create_order_address_list_layout,null);
            h=new ViewHolder();
            h.item_create_order_address_list_layout_name=(TextView)convertView.findViewById(R.id.item_create_order_address_list_layout_name);
            h.item_create_order_address_list_layout_phone=(TextView)convertView.findViewById(R.id.item_create_order_address_list_layout_phone);
            h.item_create_order_address_list_layout_address=(TextView)convertView.findViewById(R.id.item_create_order_address_list_layout_address);
            h.item_create_order_address_list_layout_update=(ImageView)convertView.findViewById(R.id.item_create_order_address_list_layout_update);
            h.item_create_order_address_list_layout_default=(TextView)convertView.findViewById(R.id.item_create_order_address_list_layout_default);
            h.nameColors=h.item_create_order_address_list_layout_name.getTextColors();
            h.phoneColors=h.item_create_order_address_list_layout_phone.getTextColors();
            h.addressColors=h.item_create_order_address_list_layout_address.getTextColors();
            convertView.setTag(h);
        }else{
            h=(ViewHolder)convertView.getTag();
        }
        h.item_create_order_address_list_layout_name.setText(list.get(position).getReceiver());
        // The phone is shown as StringUtil.getPassPhone returns it, not raw.
        h.item_create_order_address_list_layout_phone.setText(StringUtil.getPassPhone(list.get(position).getMobilePhone()));
        // The address parts are joined with no separator, in the order province, city, county,
        // street, then the detail address.
        h.item_create_order_address_list_layout_address.setText(list.get(position).getProvinceName()+list.get(position).getCityName()+list.get(position).getCountyName()+list.get(position).getStreetName()+list.get(position).getAddress());
        // A new listener is set on every bind so that a recycled row opens the address at its
        // current position, passed as a Serializable under the key mymsearchAddressArray.
        h.item_create_order_address_list_layout_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle b=new Bundle();
                b.putSerializable("mymsearchAddressArray",list.get(position));
                mCreateUpdateAddressAdapterPresneter.goUpdateAddress(b);
            }
        });
        // Colours are reset first because a recycled row may still be red from a default address
        // it showed earlier.
        h.item_create_order_address_list_layout_name.setTextColor(h.nameColors);
        h.item_create_order_address_list_layout_phone.setTextColor(h.phoneColors);
        h.item_create_order_address_list_layout_address.setTextColor(h.addressColors);
        // Only an isDefault of exactly "1" marks the row: the label is shown and the three texts
        // turn red. A null, empty or any other value hides the label.
        if(!StringUtil.isNullOrEmpty(list.get(position).getIsDefault())){
            if(list.get(position).getIsDefault().equals("1")){ // 默认地址
                h.item_create_order_address_list_layout_default.setVisibility(View.VISIBLE);
                h.item_create_order_address_list_layout_name.setTextColor(ac.getActivity().getResources().getColor(R.color.red));
                h.item_create_order_address_list_layout_phone.setTextColor(ac.getActivity().getResources().getColor(R.color.red));
                h.item_create_order_address_list_layout_address.setTextColor(ac.getActivity().getResources().getColor(R.color.red));
            }else{
                h.item_create_order_address_list_layout_default.setVisibility(View.GONE);
            }
        }else{
            h.item_create_order_address_list_layout_default.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * A single holder shared by all rows and reassigned on each getView; it is only meaningful
     * inside one getView call.
     */
    private CreateUpdateAddressAdapter.ViewHolder h;

    class ViewHolder{
        private TextView item_create_order_address_list_layout_name;
        private TextView item_create_order_address_list_layout_phone;
        private TextView item_create_order_address_list_layout_address;
        private ImageView item_create_order_address_list_layout_update;
        private TextView item_create_order_address_list_layout_default;
        private ColorStateList nameColors;
        private ColorStateList phoneColors;
        private ColorStateList addressColors;
    }

}
