/*
 * Lists class entries by name and marks one position as selected. The selected row shows its
 * SwitchView's extra element and uses red text at size 16, while every other row hides that
 * element and uses the title color at size 15. The selection starts at 0 and is changed with
 * setSelectColor, which redraws all rows, and getSelectIndex reads it back. setItem swaps in a new
 * list and also redraws, and rows are recycled through a ViewHolder kept as the view's tag.
 */
package com.example.zngkdt.mvp.seller.fragment.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.mvp.main.fragment.model.queryClassAndTypeAndBrandArray;
import com.example.zngkdt.mvp.productdetail.view.SwitchView;

import java.util.List;

/**
 * 右   品牌
 */

public class sellerFourFragmentAdapter extends BaseAdapter {
    private List<queryClassAndTypeAndBrandArray> list;
    private AC activityContext;
    private ViewHolder holder;
    /**
     * Position of the highlighted row; it is not bounds-checked, so a value outside 0 to size
     * minus 1 leaves every row unhighlighted.
     */
    private int index =0;
    public sellerFourFragmentAdapter(AC activityContext, List<queryClassAndTypeAndBrandArray> list){
        this.activityContext = activityContext;
        this.list = list;

    }
    /**
     * Replaces the list but keeps index, so a selection of 3 stays on position 3 of the new list.
     */
    public void setItem(List<queryClassAndTypeAndBrandArray> list){
        this.list=list;
        notifyDataSetChanged();
    }
    public void setSelectColor(int index){
        this.index=index;
        notifyDataSetChanged();
    }

    public int getSelectIndex(){
        return index;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if(view==null){
            view = LayoutInflater.from(activityContext.getContext()).inflate(R.layout.item_seller_container_four_layout,null);
            holder = new ViewHolder();
            holder.item_seller_container_four_layout_switchview = (SwitchView) view.findViewById(R.id.item_seller_container_four_layout_switchview);
            view.setTag(holder);
        }else{
            holder= (ViewHolder) view.getTag();
        }
        // Both branches set visibility, color and size because a recycled view may still carry the
        // other state; with index 2, row 2 shows the element in red at 16 while rows 0, 1 and 3
        // hide it at 15.
        if(i==index){
            holder.item_seller_container_four_layout_switchview.setVis(View.VISIBLE);
            holder.item_seller_container_four_layout_switchview.setTextColor(R.color.custem_red);
            holder.item_seller_container_four_layout_switchview.setTextSize(16);
        }else{
            holder.item_seller_container_four_layout_switchview.setVis(View.GONE);
            holder.item_seller_container_four_layout_switchview.setTextColor(R.color.title);
            holder.item_seller_container_four_layout_switchview.setTextSize(15);
        }
        // Set on every call after the styling, so a recycled row always shows the class name for
        // position i.
        holder.item_seller_container_four_layout_switchview.setText(list.get(i).getClassName());

        return view;
    }
    class ViewHolder{
        private SwitchView item_seller_container_four_layout_switchview;
    }
}
