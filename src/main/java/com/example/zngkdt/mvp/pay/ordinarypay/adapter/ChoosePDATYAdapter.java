/*
 * Shows payment-type rows for a payment screen and sends taps to ChoosePDATYPresenter. Each row
 * shows the type's name, a status label that appears only for the cash-on-delivery code when
 * isHasDelivery is true, and a red or gray style taken from the item's isSelect flag. The adapter
 * never changes select flags itself, so a new highlight appears only after the list's flags change
 * and the adapter is refreshed, for example through setItem.
 */
package com.example.zngkdt.mvp.pay.ordinarypay.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.commentdata.constact;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.mvp.pay.ordinarypay.model.queryaymentTypeArray;
import com.example.zngkdt.mvp.pay.ordinarypay.presenter.ChoosePDATYPresenter;

import java.util.List;

/**
 * 配送方式adapter
 */
public class ChoosePDATYAdapter extends BaseAdapter {

	private AC activityContext;
	private List<queryaymentTypeArray> list;
	private ViewHolder holder;
	/**
	 * Fixed at construction; setItem replaces only the list, so the status-label rule keeps this
	 * value.
	 */
	private boolean isHasDelivery;
	private ChoosePDATYPresenter choosePDATYPresenter;
	/**
	 * 配送方式adapter的构造方法
	 * @param activityContext Context且包含有上下文
	 * @param list 传入adapter的list
	 * @param choosePDATYPresenter 选择配送的控制层
	 * @param isHasDelivery 是否有配送
	 */
	public ChoosePDATYAdapter(AC activityContext,List<queryaymentTypeArray> list, ChoosePDATYPresenter choosePDATYPresenter,
			boolean isHasDelivery) {
		super();
		this.activityContext = activityContext;
		this.list = list;
		this.isHasDelivery = isHasDelivery;
		this.choosePDATYPresenter=choosePDATYPresenter;
	}
	/**
	 * 重新设置list数据
	 * @param list 传入的list
	 */
     public void setItem(List<queryaymentTypeArray> list) {
		this.list = list;
    	// Makes the attached list view request rows again, so getCount and getView read the new
    	// list.
    	this.notifyDataSetChanged();
	}
	@Override
	public int getCount() {
		// The list must be non-null; an empty list shows no rows.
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Recycled rows keep their ViewHolder in the view tag, so the child views are looked up
		// only once per inflated row.
		if (convertView == null) {
			convertView = LayoutInflater.from(activityContext.getContext())
					.inflate(R.layout.item_choose_pay_pd_layout, null);
			holder = new ViewHolder();
			holder.item_choose_pay_pd_layout_container_re = (RelativeLayout) convertView.findViewById(R.id.item_choose_pay_pd_layout_container_re);
			holder.item_choose_pay_pd_layout_text = (TextView) convertView.findViewById(R.id.item_choose_pay_pd_layout_text);
			holder.item_choose_pay_pd_layout_status = (TextView) convertView.findViewById(R.id.item_choose_pay_pd_layout_status);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.item_choose_pay_pd_layout_text.setText(list.get(position).getPaymentTypeName());
		// Both conditions must hold: a cash-on-delivery row with isHasDelivery false gets GONE.
		// The payment type code must be non-null because equals is called on it.
		if (list.get(position).getPaymentTypeCode().equals(constact.CASH_ON_DELIVERY) && isHasDelivery) {
			holder.item_choose_pay_pd_layout_status.setVisibility(View.VISIBLE);
		} else {
			// Setting GONE explicitly clears a VISIBLE state left on a recycled row.
			holder.item_choose_pay_pd_layout_status.setVisibility(View.GONE);
		}
		if(list.get(position).isSelect()){
			holder.item_choose_pay_pd_layout_container_re.setBackgroundResource(R.drawable.background_red);
			holder.item_choose_pay_pd_layout_text.setTextColor(activityContext.getContext().getResources().getColor(R.color.custem_red));
		}else{
			holder.item_choose_pay_pd_layout_container_re.setBackgroundResource(R.drawable.background_gray);
			holder.item_choose_pay_pd_layout_text.setTextColor(activityContext.getContext().getResources().getColor(R.color.title));
		}
		// A new listener is set on every bind, so a recycled row acts on its current final
		// position.
		holder.item_choose_pay_pd_layout_container_re.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {				
				// A row whose code is "3" only shows a message and is never passed to
				// setStatusSelect.
				if (list.get(position).getPaymentTypeCode().equals("3")) {
					choosePDATYPresenter.showMessage("抱歉,暂未开通");
				}else{					
					choosePDATYPresenter.setStatusSelect(position);
				}
				
			}
		});
		return convertView;
	}

	/**
	 * ViewHolder
	 */
	class ViewHolder {
		private RelativeLayout item_choose_pay_pd_layout_container_re;
		private TextView item_choose_pay_pd_layout_text;
		private TextView item_choose_pay_pd_layout_status;
	}
}
