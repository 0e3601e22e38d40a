/*
 * Callback that BroadCase fires, with no data, on a "single.refresh.aftersale" broadcast.
 */
package com.example.zngkdt.mvp.order.refresh.biz;

public interface OnSingleRefreshListener {

	public void onRefresh();
	
}
