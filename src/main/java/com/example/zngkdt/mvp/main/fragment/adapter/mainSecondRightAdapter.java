/*
 * Shows type names in the right-hand category column, one text row per entry. The list can be
 * swapped with setItem or emptied with resetAdapter, and both refresh the attached view at once.
 */
package com.example.zngkdt.mvp.main.fragment.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.mvp.main.fragment.model.queryClassAndTypeAndBrandTypes;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类右侧：型号
 */
public class mainSecondRightAdapter extends BaseAdapter {

	private AC ac;
	/**
	 * One scratch holder shared across getView calls; it is only meaningful during the call that
	 * assigns it.
	 */
	private ViewHolder holder;
	private List<queryClassAndTypeAndBrandTypes> list;

	public mainSecondRightAdapter(AC ac,
			List<queryClassAndTypeAndBrandTypes> list) {
		this.ac = ac;
		this.list = list;
	}

	public void setItem(List<queryClassAndTypeAndBrandTypes> list) {
		// Keeps the caller's list by reference and not as a copy, so later edits to it appear on
		// the next refresh.
		this.list = list;
		this.notifyDataSetChanged();
	}

	// 清空显示，不改动原数据
	public void resetAdapter() {
		// After this, getCount returns 0 until setItem supplies a new list.
		this.list = new ArrayList<queryClassAndTypeAndBrandTypes>();
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns null for every position, so callers must read entries from their own list.
		return null;
	}

	@Override
	public long getItemId(int position) {
		// Every row reports ID 0, so IDs cannot tell rows apart.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// New rows are inflated and get their holder here. Recycled rows reuse the holder stored
		// in their tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(ac.getContext()).inflate(
					R.layout.item_main_container_second_right_layout, null);
			holder = new ViewHolder();
			holder.item_main_container_second_right_layout_text = (TextView) convertView
					.findViewById(R.id.item_main_container_second_right_layout_text);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.item_main_container_second_right_layout_text.setText(list.get(
				position).getTypeName());
		return convertView;
	}

	class ViewHolder {
		TextView item_main_container_second_right_layout_text;
	}
}
