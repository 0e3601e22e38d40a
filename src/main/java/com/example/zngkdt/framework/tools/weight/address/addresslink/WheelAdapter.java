package com.example.zngkdt.framework.tools.weight.address.addresslink;

/**
 * Numeric Wheel adapter.
 * 条目处理接口
 */
public interface WheelAdapter {
	
	/** 
	 * 获取条目的数量
	 * @return the items count
	 */
	public int getItemsCount();
	
	/**
	 * 获取数据通过索引
	 * @param index the item index
	 * @return the wheel item text
	 */
	public String getItem(int index);
	
	/**
	 * 最大的长度
	 * @return the maximum length of wheel item text
	 */
	public int getMaximumLength();
}
