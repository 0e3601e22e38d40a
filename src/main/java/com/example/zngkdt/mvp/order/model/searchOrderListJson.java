/*
 * Response wrapper for the buyer's order list: AllJson's common fields plus a searchOrderListData
 * payload held in data.
 */
package com.example.zngkdt.mvp.order.model;

import com.example.zngkdt.framework.model.AllJson;

/**
 * 买家订单列表
 */
public class searchOrderListJson extends AllJson {
	private searchOrderListData data;

	public searchOrderListData getData() {
		return data;
	}

	public void setData(searchOrderListData data) {
		this.data = data;
	}
}
