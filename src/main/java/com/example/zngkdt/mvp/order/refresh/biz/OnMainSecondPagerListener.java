/*
 * Receives the first two strings parsed from a "main.second.pager" broadcast's param.
 */
package com.example.zngkdt.mvp.order.refresh.biz;

public interface OnMainSecondPagerListener {

	public void onPagerDataChange(String position,String url);
	
}
