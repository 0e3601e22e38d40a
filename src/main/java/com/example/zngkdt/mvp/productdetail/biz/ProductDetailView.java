/*
 * View contract for the product detail container: the back image, four top tabs, the non-fling
 * pager, the fragment manager and the cart entry, plus setTop and setBottom to switch the top tabs
 * between product and detail.
 */
package com.example.zngkdt.mvp.productdetail.biz;

import android.support.v4.app.FragmentManager;
import android.widget.ImageView;

import com.example.zngkdt.framework.tools.weight.NavigationChild;
import com.example.zngkdt.framework.tools.weight.viewpager.NoFlingViewPager;
import com.example.zngkdt.mvp.Base.BaseInteface;
import com.example.zngkdt.mvp.productdetail.view.SwitchView;

/**
 * 商品详情容器页面
 */
public interface ProductDetailView extends BaseInteface {

	ImageView getLeftImage();

	// 商品
	SwitchView getTab1();

	// 详情
	SwitchView getTab2();

	// 商品介绍
	SwitchView getTab3();

	// 参数规格
	SwitchView getTab4();

	NoFlingViewPager getViewPager();

	FragmentManager getFM();

	/**
	 * 滑到图文详情时切换顶部标签
	 */
	void setTop();

	/**
	 * 回到商品时切换顶部标签
	 */
	void setBottom();

	// 购物车
	NavigationChild getCar();
}
