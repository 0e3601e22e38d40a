package com.example.zngkdt.framework.tools.weight.address.addresslink;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * 通过图像接口滚轮适配器
 */
public interface WheelViewAdapter {
	/**
	 * 获取条目的数量
	 * Gets items count
	 * @return the count of wheel items
	 */
	public int getItemsCount();

	/**
	 * 获取一个视图对应到指定的索引
	 * Gets a view item by index
	 * @param index the item index
	 * @param convertView the old view to reuse if possible
	 * @param parent the parent that this view will eventually be attached to
	 * @return the wheel item view
	 */
	public View getItem(int index, View convertView, ViewGroup parent);

	/**
	 * Gets an empty view item
	 * @param convertView the old view to reuse if possible
	 * @param parent the parent that this view will eventually be attached to
	 * @return the wheel item empty view
	 */
	public View getEmptyItem(View convertView, ViewGroup parent);

	/**
	 * Registers an observer
	 * @param observer the observer
	 */
	public void registerDataSetObserver(DataSetObserver observer);
	
	/**
	 * Unregister an observer
	 * @param observer the observer
	 */
	public void unregisterDataSetObserver(DataSetObserver observer);
}
