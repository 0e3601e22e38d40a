/*
 * View contract for the shop's full product list. Besides the XRecyclerView it hands out the
 * widgets of the top sort bar, so the code doing the sorting can restyle them.
 */
package com.example.zngkdt.mvp.seller.fragment.biz;

import android.widget.ImageView;
import android.widget.TextView;

import com.example.zngkdt.framework.tools.XRecyclerView.rlistview.XRecyclerView;
import com.example.zngkdt.mvp.Base.BaseInteface;

import java.util.List;

/**
 * 店铺全部商品
 */
public interface sellerThreeView extends BaseInteface {

	XRecyclerView getXListView();

	/**
	 * 顶部排序条件
	 */
	List<TextView> getTopListTextView();

	/**
	 * 价格排序的箭头
	 */
	ImageView getTopPriceImageView();
}
