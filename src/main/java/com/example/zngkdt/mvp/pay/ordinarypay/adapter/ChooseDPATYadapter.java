/*
 * List adapter for delivery companies sorted by first letter. A letter header appears above the
 * first company of each letter. When cash on delivery is the chosen payment, companies that cannot
 * deliver show a warning. getView gets a row's letter from getSectionForPosition and finds where
 * that letter first appears with getPositionForSection; the header shows only when that position
 * is the row itself.
 */
package com.example.zngkdt.mvp.pay.ordinarypay.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.commentdata.constact;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.mvp.brandindex.model.SortModel;

import java.util.List;

/**
 * 配送物流adapter，按首字母分组
 */
public class ChooseDPATYadapter extends BaseAdapter {

	private AC activityContext;
	private List<SortModel> list;
	/**
	 * Holds the last holder used; getView reassigns it on every call.
	 */
	private ViewHolder holder;
	// 支付方式，"1"为货到付款
	private String pay;

	/**
	 * @param activityContext Context且包含有上下文
	 * @param list 排好序的物流公司
	 * @param pay 选中的支付方式
	 */
	public ChooseDPATYadapter(AC activityContext, List<SortModel> list, String pay) {
		this.activityContext = activityContext;
		this.list = list;
		this.pay = pay;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * 根据当前位置获取首字母的char值
	 */
	public int getSectionForPosition(int position) {
		// Returns the char code of the first sort letter, for example 'A' gives 65. An empty sort
		// string throws.
		return list.get(position).getSortLetters().charAt(0);
	}

	/**
	 * 根据首字母获取其第一次出现的位置
	 */
	public int getPositionForSection(int section) {
		// Linear scan comparing each item's upper-cased first letter. Returns -1 when no item
		// starts with that letter.
		for (int i = 0; i < getCount(); i++) {
			String sortStr = list.get(i).getSortLetters();
			if (sortStr.toUpperCase().charAt(0) == section) {
				return i;
			}
		}
		return -1;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(activityContext.getContext())
					.inflate(R.layout.item_choose_dp_layout_index_list_layout, null);
			holder = new ViewHolder();
			holder.item_choose_dp_layout_index_list_layout_catalog = (TextView) convertView.findViewById(R.id.item_choose_dp_layout_index_list_layout_catalog);
			holder.item_choose_dp_layout_index_list_layout_name = (TextView) convertView.findViewById(R.id.item_choose_dp_layout_index_list_layout_name);
			holder.item_choose_dp_layout_index_list_layout_wraming_text = (TextView) convertView.findViewById(R.id.item_choose_dp_layout_index_list_layout_wraming_text);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// 该字母第一次出现时显示字母标题
		if (position == getPositionForSection(getSectionForPosition(position))) {
			holder.item_choose_dp_layout_index_list_layout_catalog.setVisibility(View.VISIBLE);
			holder.item_choose_dp_layout_index_list_layout_catalog.setText(list.get(position).getSortLetters());
		} else {
			holder.item_choose_dp_layout_index_list_layout_catalog.setVisibility(View.GONE);
		}
		holder.item_choose_dp_layout_index_list_layout_name.setText(list.get(position).getName());
		// 货到付款时，不支持配送的物流提示
		if (list.get(position).getIsDelivery().equals(constact.DELIVERY_NO) && pay.equals(constact.CASH_ON_DELIVERY)) {
			holder.item_choose_dp_layout_index_list_layout_wraming_text.setVisibility(View.VISIBLE);
		} else {
			holder.item_choose_dp_layout_index_list_layout_wraming_text.setVisibility(View.GONE);
		}
		return convertView;
	}

	/**
	 * ViewHolder
	 */
	class ViewHolder {
		private TextView item_choose_dp_layout_index_list_layout_catalog;
		private TextView item_choose_dp_layout_index_list_layout_name;
		private TextView item_choose_dp_layout_index_list_layout_wraming_text;
	}
}
