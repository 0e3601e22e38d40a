/*
 * Response wrapper for the detail of one order, holding a viewOrderDetailData in data beside
 * AllJson's common fields.
 */
package com.example.zngkdt.mvp.orderdetail.model;

import com.example.zngkdt.framework.model.AllJson;

/**
 * 订单详情
 */
public class viewOrderDetailJson extends AllJson {
	private viewOrderDetailData data;

	public viewOrderDetailData getData() {
		return data;
	}

	public void setData(viewOrderDetailData data) {
		this.data = data;
	}
}
