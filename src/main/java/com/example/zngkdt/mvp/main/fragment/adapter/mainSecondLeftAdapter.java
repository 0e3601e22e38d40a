/*
 * Adapter for a list of brand names in which one row, chosen by position, is drawn as selected,
 * with a white background, red text and a visible marker view. Every other row gets a grey
 * background, black text and a hidden marker. The caller swaps the data with setItem or
 * resetAdapter and moves the highlight with setSelectColor, and each of these redraws the list.
 */
package com.example.zngkdt.mvp.main.fragment.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.mvp.main.fragment.model.queryClassAndTypeAndBrandBrands;

import java.util.ArrayList;
import java.util.List;

public class mainSecondLeftAdapter extends BaseAdapter {

	private AC ac;

	public mainSecondLeftAdapter(AC ac,
			List<queryClassAndTypeAndBrandBrands> list) {
		this.ac = ac;
		this.list = list;
	}

	private ViewHolder holder;
	private List<queryClassAndTypeAndBrandBrands> list;
	/**
	 * Position of the highlighted row, starting at 0. Neither setItem nor resetAdapter changes it,
	 * so after a data swap the same position stays highlighted, or no row is highlighted if the
	 * new list is shorter.
	 */
	private int index = 0;

	public void setItem(List<queryClassAndTypeAndBrandBrands> list) {
		this.list = list;
		this.notifyDataSetChanged();
	}

	public List<queryClassAndTypeAndBrandBrands> getList() {
		return list;
	}

	public void resetAdapter() {
		if (list != null) {
			// 换成空列表，不清空大类自己的品牌列表
			list = new ArrayList<queryClassAndTypeAndBrandBrands>();
			this.notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		return list.size();
	}

	public void setSelectColor(int index) {
		this.index = index;
		this.notifyDataSetChanged();
	}

	public int getSelectIndex() {
		return index;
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
	public View getView(int position, View convertView, ViewGroup parent) {
		// A row is inflated once and its two child views are cached in a ViewHolder stored as the
		// view's tag. Recycled rows reuse that holder, so both highlight branches below must set
		// background, text colour and marker visibility to undo the row's previous look.
		if (convertView == null) {
			convertView = LayoutInflater.from(ac.getContext()).inflate(
					R.layout.item_main_container_second__left_layout, null);
			holder = new ViewHolder();
			holder.item_main_container_second_left_layout_text = (TextView) convertView
					.findViewById(R.id.item_main_container_second_left_layout_text);
			holder.item_main_container_second_left_layout_view = convertView
					.findViewById(R.id.item_main_container_second_left_layout_view);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		if (position == index) {
			convertView.setBackgroundColor(Color.parseColor("#ffffff"));
			holder.item_main_container_second_left_layout_text
					.setTextColor(Color.parseColor("#f23030"));
			holder.item_main_container_second_left_layout_view
					.setVisibility(View.VISIBLE);
		} else {
			convertView.setBackgroundColor(Color.parseColor("#f6f6f6"));
			holder.item_main_container_second_left_layout_text
					.setTextColor(Color.parseColor("#000000"));
			holder.item_main_container_second_left_layout_view
					.setVisibility(View.INVISIBLE);
		}
		// The text is set on every call, for new and recycled rows alike, from the brand at the
		// same position.
		holder.item_main_container_second_left_layout_text.setText(list.get(
				position).getBrandName());
		return convertView;
	}

	class ViewHolder {
		TextView item_main_container_second_left_layout_text;
		View item_main_container_second_left_layout_view;
	}
}
