/*
 * Wraps an order's tracking response as a list of log entries, stored and returned exactly as set.
 */
package com.example.zngkdt.mvp.order.model;

import com.example.zngkdt.framework.model.HttpEntity;

import java.util.List;

public class viewOrderTrackInfoData extends HttpEntity {

	private List<viewOrderTrackInfoLog> log;

	public List<viewOrderTrackInfoLog> getLog() {
		return log;
	}

	public void setLog(List<viewOrderTrackInfoLog> log) {
		this.log = log;
	}

}
