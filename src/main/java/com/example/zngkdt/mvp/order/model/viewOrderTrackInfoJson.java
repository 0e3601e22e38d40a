/*
 * Response wrapper for order tracking, adding a viewOrderTrackInfoData payload under data to
 * AllJson's common response fields.
 */
package com.example.zngkdt.mvp.order.model;

import com.example.zngkdt.framework.model.AllJson;

/**
 * 订单跟踪
 */
public class viewOrderTrackInfoJson extends AllJson {
	private viewOrderTrackInfoData data;

	public viewOrderTrackInfoData getData() {
		return data;
	}

	public void setData(viewOrderTrackInfoData data) {
		this.data = data;
	}
}
