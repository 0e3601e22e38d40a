/*
 * View contract for the shop home page: it hands out its XRecyclerView and has the view wire up
 * its own back and search-box listeners.
 */
package com.example.zngkdt.mvp.seller.fragment.biz;

import com.example.zngkdt.framework.tools.XRecyclerView.rlistview.XRecyclerView;
import com.example.zngkdt.mvp.Base.BaseInteface;

/**
 * 店铺首页
 */
public interface sellerFirstView extends BaseInteface {

	XRecyclerView getXListView();

	/**
	 * 设置返回和搜索框的监听
	 */
	void setListener();
}
