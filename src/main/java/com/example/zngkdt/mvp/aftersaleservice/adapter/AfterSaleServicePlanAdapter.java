/*
 * Turns each queryAfterSalesListArray entry into a list row showing service number, request time,
 * product name, type, amount and status text. Three optional action buttons (cancel, deliver,
 * take) appear according to the entry's operateStatus code, and a progress button appears on every
 * row. Each button click is forwarded to AfterSaleServicePlanAdapterPresenter with the whole list
 * and the row position. The adapter implements AfterSaleServicePlanAdapterView so that presenter
 * can call back into it. setItem swaps in a new list and redraws every row.
 */
package com.example.zngkdt.mvp.aftersaleservice.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.mvp.aftersaleservice.adapter.biz.AfterSaleServicePlanAdapterView;
import com.example.zngkdt.mvp.aftersaleservice.adapter.presenter.AfterSaleServicePlanAdapterPresenter;
import com.example.zngkdt.mvp.aftersaleservice.model.queryAfterSalesListArray;

import java.util.List;

@SuppressLint("InflateParams")
public class AfterSaleServicePlanAdapter extends BaseAdapter implements
		AfterSaleServicePlanAdapterView {

	/**
	 * A single holder shared by all getView calls; it only points at the row currently being bound
	 * and is overwritten on the next call.
	 */
	private ViewHolder h;
	private AC ac;
	private List<queryAfterSalesListArray> list;
	private AfterSaleServicePlanAdapterPresenter mAfterSaleServicePlanAdapterPresenter;

	/**
	 * The list must not be null, because getCount calls size on it directly.
	 */
	public AfterSaleServicePlanAdapter(AC ac,
			List<queryAfterSalesListArray> list) {
		this.ac = ac;
		this.list = list;
		mAfterSaleServicePlanAdapterPresenter = new AfterSaleServicePlanAdapterPresenter(
				ac, this);
	}

	/**
	 * Keeps the caller's list reference as it is; notifyDataSetChanged makes the ListView call
	 * getCount and getView again for the new contents.
	 */
	public void setItem(List<queryAfterSalesListArray> list) {
		this.list = list;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int arg0) {
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Inflates and looks up the ten TextViews only when no recycled row is offered, then
		// caches them in the row's tag for reuse.
		if (null == convertView) {
			h = new ViewHolder();
			convertView = LayoutInflater.from(ac.getContext()).inflate(
					R.layout.item_after_sale_service_plan_layout, null);
			h.item_after_sale_service_plan_layout_progress = (TextView) convertView
					.findViewById(R.id.item_after_sale_service_plan_layout_progress);
			h.item_after_sale_service_plan_layout_deliver_goods = (TextView) convertView
					.findViewById(R.id.item_after_sale_service_plan_layout_deliver_goods);
			h.item_after_sale_service_plan_layout_take_goods = (TextView) convertView
					.findViewById(R.id.item_after_sale_service_plan_layout_take_goods);
			h.item_after_sale_service_plan_layout_cancle_goods = (TextView) convertView
					.findViewById(R.id.item_after_sale_service_plan_layout_cancle_goods);
			h.item_after_sale_service_plan_layout_orderNum = (TextView) convertView
					.findViewById(R.id.item_after_sale_service_plan_layout_orderNum);
			h.item_after_sale_service_plan_layout_time = (TextView) convertView
					.findViewById(R.id.item_after_sale_service_plan_layout_time);
			h.item_after_sale_service_plan_layout_name = (TextView) convertView
					.findViewById(R.id.item_after_sale_service_plan_layout_name);
			h.item_after_sale_service_plan_layout_type = (TextView) convertView
					.findViewById(R.id.item_after_sale_service_plan_layout_type);
			h.item_after_sale_service_plan_layout_number = (TextView) convertView
					.findViewById(R.id.item_after_sale_service_plan_layout_number);
			h.item_after_sale_service_plan_layout_status = (TextView) convertView
					.findViewById(R.id.item_after_sale_service_plan_layout_status);
			convertView.setTag(h);
		} else {
			h = (ViewHolder) convertView.getTag();
		}
		// All three action buttons are hidden first because a recycled row keeps the visibility
		// left by its previous entry; a row reused after a status "2" entry would otherwise still
		// show deliver.
		h.item_after_sale_service_plan_layout_cancle_goods
				.setVisibility(View.GONE);
		h.item_after_sale_service_plan_layout_deliver_goods
				.setVisibility(View.GONE);
		h.item_after_sale_service_plan_layout_take_goods.setVisibility(View.GONE);
		// Status "1", "2" or "3" shows cancel, "2" also shows deliver, and "7" shows only take;
		// any other code leaves all three hidden. A null operateStatus throws here, because equals
		// is called on it.
		if (list.get(position).getOperateStatus().equals("1")
				|| list.get(position).getOperateStatus().equals("2")
				|| list.get(position).getOperateStatus().equals("3")) {
			h.item_after_sale_service_plan_layout_cancle_goods
					.setVisibility(View.VISIBLE);
		}
		if (list.get(position).getOperateStatus().equals("2")) {
			h.item_after_sale_service_plan_layout_deliver_goods
					.setVisibility(View.VISIBLE);
		}
		if (list.get(position).getOperateStatus().equals("7")) {
			h.item_after_sale_service_plan_layout_take_goods.setVisibility(View.VISIBLE);
		}
		// The progress button is never hidden, and it and the other listeners are reattached on
		// every bind so the captured position always matches the entry now in the row.
		h.item_after_sale_service_plan_layout_progress
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						// The presenter receives the list and index rather than the entry, so it
						// reads the item itself.
						mAfterSaleServicePlanAdapterPresenter.goProgress(list,
								position);
					}
				});
		h.item_after_sale_service_plan_layout_deliver_goods
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						mAfterSaleServicePlanAdapterPresenter.deliverGoods(list,
								position);
					}
				});
		h.item_after_sale_service_plan_layout_take_goods
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						mAfterSaleServicePlanAdapterPresenter.TakeGoods(list,
								position);
					}
				});
		h.item_after_sale_service_plan_layout_cancle_goods
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						mAfterSaleServicePlanAdapterPresenter.CancleGoods(list,
								position);
					}
				});
		// The fixed labels are joined to each field by string concatenation, so a null field shows
		// as the text "null".
		h.item_after_sale_service_plan_layout_orderNum.setText("服务单号: "
				+ list.get(position).getAfterSalesNO());
		h.item_after_sale_service_plan_layout_time.setText("申请时间: "
				+ list.get(position).getCreateTime());
		h.item_after_sale_service_plan_layout_name.setText(list.get(position)
				.getProductName());
		h.item_after_sale_service_plan_layout_type.setText("类型: "
				+ list.get(position).getTypeDesc());
		h.item_after_sale_service_plan_layout_number.setText("数量: "
				+ list.get(position).getAmount());
		h.item_after_sale_service_plan_layout_status.setText(list.get(position)
				.getStatusDesc());
		return convertView;
	}

	/**
	 * Caches the ten TextViews of one row, stored as the row's tag.
	 */
	class ViewHolder {
		TextView item_after_sale_service_plan_layout_progress;
		TextView item_after_sale_service_plan_layout_deliver_goods;
		TextView item_after_sale_service_plan_layout_take_goods;
		TextView item_after_sale_service_plan_layout_cancle_goods;
		TextView item_after_sale_service_plan_layout_orderNum;
		TextView item_after_sale_service_plan_layout_time;
		TextView item_after_sale_service_plan_layout_name;
		TextView item_after_sale_service_plan_layout_type;
		TextView item_after_sale_service_plan_layout_number;
		TextView item_after_sale_service_plan_layout_status;
	}
}
