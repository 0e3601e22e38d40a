/*
 * Callback that BroadCase fires, with no data, on a "back.to.top" broadcast.
 */
package com.example.zngkdt.mvp.order.refresh.biz;

public interface OnBackToTopListener {

	public void onBackToTop();
	
}
