/*
 * Shows a list of after-sale orders, each row with its order number, creation time and a fixed
 * status label, plus a nested list of that order's products. Each bind first copies the order's
 * business ID and order number onto every product, then builds a fresh
 * InnerAfterSaleServiceAdapter with those products and the order's return flag. setItem swaps the
 * whole list, and row clicks go to a listener that can be set at any time.
 */
package com.example.zngkdt.mvp.aftersaleservice.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.mvp.Base.baseclick.OnItemClickListener;
import com.example.zngkdt.mvp.aftersaleservice.model.afterqueryOrderListArray;

import java.util.List;

public class AfterSaleServiceAdapter extends
		RecyclerView.Adapter<AfterSaleServiceAdapter.ViewHolder> {
	/**
	 * Static, so every instance and every ViewHolder uses the AC passed to the most recently
	 * constructed adapter.
	 */
	private static AC ac;
	private OnItemClickListener onItemClickListener;
	private List<afterqueryOrderListArray> list;
	/**
	 * Overwritten on each bind, so it refers only to the adapter of the row bound last.
	 */
	private InnerAfterSaleServiceAdapter mInnerAfterSaleServiceAdapter;

	public AfterSaleServiceAdapter(AC ac,
			List<afterqueryOrderListArray> list) {
		AfterSaleServiceAdapter.ac = ac;
		this.list = list;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(ac.getContext()).inflate(
				R.layout.item_after_sale_service_layout, null);
		ViewHolder vh = new ViewHolder(view);
		return vh;
	}

	@Override
	public void onBindViewHolder(ViewHolder h, int position) {
		h.item_after_sale_service_layout_orderNO.setText("订单编号: "
				+ list.get(position).getOrderNO());
		h.item_after_sale_service_layout_state.setText("完成");
		h.item_after_sale_service_layout_time.setText("下单时间: "
				+ list.get(position).getCreateTime());
		// Products get the order's business ID and order number here, so the inner adapter can
		// read them from each product without the parent order. With an empty product list the
		// loop does nothing.
		for (int i = 0; i < list.get(position).getProducts().size(); i++) {
			list.get(position).getProducts().get(i)
					.setBusinessID(list.get(position).getBusinessID());
			list.get(position).getProducts().get(i)
					.setOrderNO(list.get(position).getOrderNO());
		}
		// A new inner adapter is created on every bind, including when a recycled holder is
		// rebound, so the nested list never shows another order's products.
		mInnerAfterSaleServiceAdapter = new InnerAfterSaleServiceAdapter(ac,
				list.get(position).getProducts(), list.get(position)
						.getIsAllowReturn());
		h.item_after_sale_service_layout_rlv
				.setAdapter(mInnerAfterSaleServiceAdapter);
	}

	@Override
	public int getItemCount() {
		return list.size();
	}

	public class ViewHolder extends RecyclerView.ViewHolder implements
			android.view.View.OnClickListener {
		private RecyclerView item_after_sale_service_layout_rlv; // 子RecycleView
		private TextView item_after_sale_service_layout_orderNO; // 订单编号
		private TextView item_after_sale_service_layout_state; // 状态
		private TextView item_after_sale_service_layout_time;// 时间

		public ViewHolder(View view) {
			super(view);
			item_after_sale_service_layout_rlv = (RecyclerView) view
					.findViewById(R.id.item_after_sale_service_layout_rlv);
			item_after_sale_service_layout_orderNO = (TextView) view
					.findViewById(R.id.item_after_sale_service_layout_orderNO);
			item_after_sale_service_layout_state = (TextView) view
					.findViewById(R.id.item_after_sale_service_layout_state);
			item_after_sale_service_layout_time = (TextView) view
					.findViewById(R.id.item_after_sale_service_layout_time);
			view.setOnClickListener(this);
			// Each holder gets its own LinearLayoutManager once, because a RecyclerView needs a
			// layout manager before its adapter can lay out rows.
			item_after_sale_service_layout_rlv
					.setLayoutManager(new LinearLayoutManager(ac.getContext()));
		}

		@Override
		public void onClick(View v) {
			if (onItemClickListener != null) {
				// The adapter position is read at click time, so a click still reports the right
				// row after items shift.
				onItemClickListener.onItemClick(v, getPosition());
			}
		}
	}

	public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
	}

	/**
	 * Replaces the list reference rather than copying it, and redraws every row.
	 */
	public void setItem(List<afterqueryOrderListArray> list) {
		this.list = list;
		notifyDataSetChanged();
	}
}
