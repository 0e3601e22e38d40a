/*
 * Order-action callbacks; BroadCase passes each the broadcast's "param" extra, except onPay, which
 * gets none.
 */
package com.example.zngkdt.mvp.order.refresh.biz;

public interface OnRefreshListener {

	public void onCancel(String pos);
	
	public void onPay();
	
	public void onGetMoney(String pos);
	
	public void onGetGood(String pos);
	
	public void onApplyBackMoney(String pos);
}
