/*
 * The shared response fields come from AllJson, and the details of the order action sit in data.
 */
package com.example.zngkdt.mvp.order.model;

import com.example.zngkdt.framework.model.AllJson;

/**
 * 订单操作(取消/确认收货/退款)返回值，也作为订单列表刷新事件的数据
 */
public class OrderBackJson extends AllJson {
	private OrderBackData data;

	public OrderBackData getData() {
		return data;
	}

	public void setData(OrderBackData data) {
		this.data = data;
	}
}
