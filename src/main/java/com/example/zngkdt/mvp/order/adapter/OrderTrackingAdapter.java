/*
 * Shows an order's tracking log as a list, one row per entry with its client description and
 * operation time. setItem replaces the backing list and redraws every row. Row taps go to an
 * optional OnItemClickListener together with the row position, and they are ignored while no
 * listener is set.
 */
package com.example.zngkdt.mvp.order.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.mvp.Base.baseclick.OnItemClickListener;
import com.example.zngkdt.mvp.order.model.viewOrderTrackInfoLog;

import java.util.List;

public class OrderTrackingAdapter extends RecyclerView.Adapter<OrderTrackingAdapter.ViewHolder> {


    /**
     * Must be non-null from construction, since getItemCount and binding read it directly.
     */
    private List<viewOrderTrackInfoLog> list;
    private OnItemClickListener onItemClickListener;
    private AC ac;


    public OrderTrackingAdapter(AC ac, List<viewOrderTrackInfoLog> list) {
        this.ac = ac;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        // Inflated from ac's context with no parent view.
        View v = LayoutInflater.from(ac.getContext()).inflate(R.layout.item_order_tracking_layout, null);

        ViewHolder vh = new ViewHolder(v);

        return vh;
    }

    public void setItem(List<viewOrderTrackInfoLog> list) {
        this.list = list;
        // Redraws every row, because nothing about the new list is compared with the old one.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        // Each row reflects only the entry at its position; the two texts are set again on every
        // bind, so recycled rows hold no stale log data.
        viewHolder.item_order_tracking_layout_describe.setText(list.get(i).getClientDescription());
        viewHolder.item_order_tracking_layout_time.setText(list.get(i).getOperationTime());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView item_order_tracking_layout_describe;
        private TextView item_order_tracking_layout_time;



        public ViewHolder(View itemView) {
            super(itemView);
            item_order_tracking_layout_describe = (TextView) itemView.findViewById(R.id.item_order_tracking_layout_describe);
            item_order_tracking_layout_time = (TextView) itemView.findViewById(R.id.item_order_tracking_layout_time);
            itemView.setOnClickListener(this);
        }


        @Override
        public void onClick(View v) {
            // The listener field is read at tap time, so a listener set after the rows exist still
            // receives taps.
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(v, getPosition());
            }
        }
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener1) {
        onItemClickListener = onItemClickListener1;
    }
}
