/*
 * Lists bank accounts that an order can be paid to, one row per account, showing the bank, the
 * account number and the account holder name. Each row's pay button builds a Bundle holding that
 * account's bankID and the saved order info. It then calls setIntent, which targets PayConfirmATY
 * and starts it through IntentUtil. One Intent object is created in the constructor and reused for
 * every click. Rows are recycled through a ViewHolder kept in the view tag.
 */
package com.example.zngkdt.mvp.pay.ordinarypay.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.tools.IntentUtil;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.mvp.pay.ordinarypay.PayConfirmATY;
import com.example.zngkdt.mvp.pay.ordinarypay.model.saveOrderInfoJson;
import com.example.zngkdt.mvp.pay.ordinarypay.model.searchBankListBanks;

import java.util.List;

/**
 * 订单完成时选择支付方式的adapter
 */
public class OrderSubmitSuccessAdapter extends BaseAdapter {

	private AC activityContext;
	private List<searchBankListBanks> list;
	/**
	 * Created once and reused by every click. Each call to setIntent sets the target class again
	 * and merges new extras into it, so the same keys are overwritten.
	 */
	private Intent mIntent;
	private ViewHolder holder;
	/**
	 * Passed unchanged to the next screen as a Serializable extra under "msaveOrderInfoJson".
	 */
	private saveOrderInfoJson msaveOrderInfoJson;

	public OrderSubmitSuccessAdapter(AC activityContext,
			List<searchBankListBanks> list,saveOrderInfoJson msaveOrderInfoJson) {
		super();
		this.activityContext = activityContext;
		this.list = list;
		this.msaveOrderInfoJson=msaveOrderInfoJson;
		this.mIntent=new Intent();
	}

	@Override
	public int getCount() {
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
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(activityContext.getContext())
					.inflate(R.layout.item_order_submit_success_layout, null);
			holder.item_order_submit_success_layout_pay = (TextView) convertView
					.findViewById(R.id.item_order_submit_success_layout_pay);
			holder.item_order_submit_success_layout_bank = (TextView) convertView
					.findViewById(R.id.item_order_submit_success_layout_bank);
			holder.item_order_submit_success_layout_account = (TextView) convertView
					.findViewById(R.id.item_order_submit_success_layout_account);
			holder.item_order_submit_success_layout_name = (TextView) convertView
					.findViewById(R.id.item_order_submit_success_layout_name);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// The listener is set again on every bind, so a recycled row's button always uses the
		// position of the row it now shows.
		holder.item_order_submit_success_layout_pay
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Bundle bundle=new Bundle();
						// The receiving screen reads the chosen account by the key "bankID".
						bundle.putString("bankID", list.get(position).getBankID());
						bundle.putSerializable("msaveOrderInfoJson", msaveOrderInfoJson);
						setIntent(PayConfirmATY.class, bundle);
					}
				});
		// Text fields are rebound on each call because recycled rows still hold the previous
		// account's values.
		holder.item_order_submit_success_layout_bank.setText(list.get(position)
				.getBank());
		holder.item_order_submit_success_layout_account.setText(list.get(
				position).getAccount());
		holder.item_order_submit_success_layout_name.setText(list.get(position)
				.getAccountName());
		return convertView;
	}
	/**
	 * 页面间跳转处理
	 * 
	 * @param cs
	 *            Class 目标Activity
	 * @param mBundle
	 *            Bundle
	 */
	private void setIntent(@SuppressWarnings("rawtypes") Class cs, Bundle mBundle) {
		// The target is set on the shared Intent on each call, so the most recent click decides
		// which screen opens.
		mIntent.setClass(activityContext.getContext(), cs);
		// With a null bundle, the extras already stored on the shared Intent from earlier calls
		// stay in place.
		if (mBundle != null) {
			mIntent.putExtras(mBundle);
		}
		IntentUtil.startATY(mIntent, activityContext);
	}
	/**
	 * ViewHolder
	 */
	class ViewHolder {
		private TextView item_order_submit_success_layout_pay;
		private TextView item_order_submit_success_layout_bank;
		private TextView item_order_submit_success_layout_account;
		private TextView item_order_submit_success_layout_name;
	}
}
