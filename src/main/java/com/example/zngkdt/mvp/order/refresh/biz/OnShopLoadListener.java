/*
 * Receives the two elements parsed from a "shop.info.load" broadcast's param, in order.
 */
package com.example.zngkdt.mvp.order.refresh.biz;

public interface OnShopLoadListener {

	public void onComplete(String shopName,String shopLogo);
	
}
