/*
 * Shows an after-sale order's progress history, one row per step with its status description and
 * operation time. Rows are bound straight from the list in list order, and setItem replaces the
 * list and redraws all rows. Each row's root view is clickable and passes its current position to
 * the listener, if one has been set.
 */
package com.example.zngkdt.mvp.aftersaleservice.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.mvp.Base.baseclick.OnItemClickListener;
import com.example.zngkdt.mvp.aftersaleservice.model.queryAfterSalesFlowHistoryArray;

import java.util.List;

public class AfterSaleServiceProgressAdapter extends
		RecyclerView.Adapter<AfterSaleServiceProgressAdapter.ViewHolder> {
	private ViewHolder h;
	private AC ac;
	private List<queryAfterSalesFlowHistoryArray> list;
	private OnItemClickListener onItemClickListener;

	public AfterSaleServiceProgressAdapter(AC ac, List<queryAfterSalesFlowHistoryArray> list) {
		this.ac = ac ;
		this.list = list ;
		
	}
	
	public void setItem(List<queryAfterSalesFlowHistoryArray> list) {
		this.list = list ;
		notifyDataSetChanged(); 
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Inflated without a parent, so the layout's own root layout parameters do not apply to
		// the row.
		View view = LayoutInflater.from(ac.getContext()).inflate(R.layout.item_order_tracking_layout,
				null);
		ViewHolder vh = new ViewHolder(view);
		return vh;
	}

	@Override
	public void onBindViewHolder(ViewHolder h, int position) {
		// Both texts come from the step at this position as they are, with no formatting or null
		// handling.
		h.item_order_tracking_layout_describe.setText(list.get(position).getStatusDesc());
		h.item_order_tracking_layout_time.setText(list.get(position).getOperateTime());
	}

	@Override
	public int getItemCount() {
		return list.size();
	}

	public class ViewHolder extends RecyclerView.ViewHolder implements
			android.view.View.OnClickListener {
		private TextView item_order_tracking_layout_describe; 
		private TextView item_order_tracking_layout_time; 

		public ViewHolder(View view) {
			super(view);
			item_order_tracking_layout_describe = (TextView) view
					.findViewById(R.id.item_order_tracking_layout_describe);
			item_order_tracking_layout_time = (TextView) view
					.findViewById(R.id.item_order_tracking_layout_time);
			view.setOnClickListener(this);
		}

		@Override
		public void onClick(View v) {
			if (onItemClickListener != null) {
				// getPosition is read when the click happens. Clicks before a listener is set are
				// ignored.
				onItemClickListener.onItemClick(v, getPosition());
			}
		}
	}

	public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
	}
}
