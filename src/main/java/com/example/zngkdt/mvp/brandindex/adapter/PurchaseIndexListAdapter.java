/*
 * Feeds letter groups to a list view with one row per group. Each row shows its letter and a
 * nested grid of that group's brands. getPositionForSection lets a caller find the first row whose
 * letter matches a section code. A tap in any nested grid becomes that brand's ID and name, which
 * go to the listener set through setOnItemClickListener if one is set.
 */
package com.example.zngkdt.mvp.brandindex.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.framework.tools.weight.gridview.ReGridView;
import com.example.zngkdt.mvp.brandindex.adapter.listener.OnItemClickListener;
import com.example.zngkdt.mvp.brandindex.model.SortModel;

import java.util.List;

/**
 * 品牌索引列表：每个首字母一行，行内为该字母下的品牌
 */
public class PurchaseIndexListAdapter extends BaseAdapter {

	private AC ac;
	private List<SortModel> list;
	/**
	 * One scratch holder shared across getView calls. It is only meaningful during the call that
	 * assigns it.
	 */
	private ViewHolder holder;
	/**
	 * Optional listener; grid taps are ignored while it is null.
	 */
	private OnItemClickListener onItemClickListener;

	public PurchaseIndexListAdapter(AC ac, List<SortModel> list) {
		this.ac = ac;
		this.list = list;
	}

	public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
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
		// The row position doubles as the ID, so an ID follows the position and not the group if
		// the list changes.
		return position;
	}

	/**
	 * 根据首字母获取其第一次出现的位置
	 */
	public int getPositionForSection(int section) {
		// Scans in list order and stops at the first match. For example, with rows B, C, C and
		// section 'C', it returns 1.
		for (int i = 0; i < getCount(); i++) {
			String sortStr = list.get(i).getSortLetters();
			// The first character is upper-cased before the comparison, so a lower-case sort
			// letter still matches an upper-case section code.
			if (sortStr.toUpperCase().charAt(0) == section) {
				return i;
			}
		}
		// -1 tells the caller that no row starts with that letter.
		return -1;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// New rows are inflated and get their holder here. Recycled rows reuse the holder stored
		// in their tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(ac.getContext()).inflate(
					R.layout.item_brand_purchase_index_list_layout, null);
			holder = new ViewHolder();
			holder.catalog = (TextView) convertView
					.findViewById(R.id.item_brand_purchase_index_list_layout_catalog);
			holder.gv = (ReGridView) convertView
					.findViewById(R.id.item_brand_purchase_index_list_layout_gv);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.catalog.setText(list.get(position).getSortLetters());
		// A fresh grid adapter is built on every bind so that a recycled row shows the brands of
		// the group it now displays.
		holder.gv.setAdapter(new PurchaseIndexLisGVAdapter(ac, list.get(position).getArray()));
		// The tap listener is replaced on each bind as well. It captures the final position, so it
		// reads the group this row currently shows.
		holder.gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
				if (onItemClickListener != null) {
					// index is the cell within this row's grid, so it picks from this group's
					// brand array and not from the outer list.
					onItemClickListener.onItemClick(list.get(position).getArray().get(index).getBrandID(),
							list.get(position).getArray().get(index).getName());
				}
			}
		});
		return convertView;
	}

	/**
	 * Caches the letter label and the brand grid of one row.
	 */
	class ViewHolder {
		private TextView catalog;
		private ReGridView gv;
	}
}
