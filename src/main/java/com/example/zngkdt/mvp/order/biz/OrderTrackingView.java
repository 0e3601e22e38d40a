/*
 * View contract for the order-tracking screen; a presenter reaches only the list widget through
 * it.
 */
package com.example.zngkdt.mvp.order.biz;

import com.example.zngkdt.framework.tools.XRecyclerView.rlistview.XRecyclerView;
import com.example.zngkdt.mvp.Base.BaseInteface;

public interface OrderTrackingView extends BaseInteface {
	public XRecyclerView getXRecyclerView();
}
