/*
 * Backs the left category column: each row shows a class name, and the row whose position equals a
 * stored index is highlighted. setSelectColor moves that index and redraws the rows, and
 * getSelectIndex reads it back for callers. Rows are recycled, with looked-up child views kept as
 * each row's tag.
 */
package com.example.zngkdt.mvp.seller.fragment.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.mvp.main.fragment.model.queryClassArray;

import java.util.List;

/**
 * 左 分类
 */

public class sellerFourFragmentLeftAdapter extends BaseAdapter {
    private List<queryClassArray> list;
    private AC activityContext;
    private ViewHolder holder;
    /**
     * Position of the highlighted row, starting at the first row. It is not checked against the
     * list size, so an index past the end highlights no row.
     */
    private int index =0;
    public sellerFourFragmentLeftAdapter(AC activityContext, List<queryClassArray> list){
        this.activityContext = activityContext;
        this.list = list;

    }
    /**
     * The selected index is kept as it is when the list is replaced, so the same position stays
     * highlighted in the new list.
     */
    public void setItem(List<queryClassArray> list){
        this.list=list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }
    /**
     * Storing the index and then notifying makes every visible row rerun getView, so the old row
     * loses its highlight and the new one gains it.
     */
    public void setSelectColor(int index){
        this.index=index;
        notifyDataSetChanged();
    }

    public int getSelectIndex(){
        return index;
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
            view= LayoutInflater.from(activityContext.getContext()).inflate(R.layout.item_main_container_second__left_layout,null);
            holder = new ViewHolder();
            holder.item_main_container_second_left_layout_text = (TextView) view.findViewById(R.id.item_main_container_second_left_layout_text);
            holder.item_main_container_second_left_layout_view = view.findViewById(R.id.item_main_container_second_left_layout_view);
            view.setTag(holder);
        }else{
            holder = (ViewHolder) view.getTag();
        }
        // Both branches set the background, text colour and marker visibility, because a recycled
        // row may still carry the other state from its previous position. The selected row gets a
        // white background, red text and a visible marker. Every other row gets a light grey
        // background, black text and a marker hidden with INVISIBLE, which keeps its space.
        if(i==index){
            view.setBackgroundColor(Color.parseColor("#ffffff"));
            holder.item_main_container_second_left_layout_text.setTextColor(Color.parseColor("#f23030"));
            holder.item_main_container_second_left_layout_view.setVisibility(View.VISIBLE);
        }else{
            view.setBackgroundColor(Color.parseColor("#f6f6f6"));
            holder.item_main_container_second_left_layout_text.setTextColor(Color.parseColor("#000000"));
            holder.item_main_container_second_left_layout_view.setVisibility(View.INVISIBLE);
        }
        holder.item_main_container_second_left_layout_text.setText(list.get(i).getClassName());
        return view;
    }
    /**
     * Holds a row's name text and its selection marker view, stored as the row view's tag.
     */
    class ViewHolder{
        TextView item_main_container_second_left_layout_text;
        View item_main_container_second_left_layout_view;
    }
}
