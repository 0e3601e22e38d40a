/*
 * View contract for the product tab of the detail screen, through which a presenter reaches each
 * widget it fills: price, name, chosen specification, image carousel and page count, shop name and
 * picture, the service, freight and free shipping labels, status, title, the promotion list with
 * its container, and two web views. It only hands out views and holds no state of its own.
 */
package com.example.zngkdt.mvp.productdetail.biz;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.zngkdt.framework.tools.weight.detailscrollview.ScrollViewContainer;
import com.example.zngkdt.framework.tools.weight.imageview.CircleImageView;
import com.example.zngkdt.framework.tools.weight.listview.ReListView;
import com.example.zngkdt.framework.tools.weight.webview.mWebView;
import com.example.zngkdt.mvp.Base.BaseInteface;
import com.example.zngkdt.mvp.productdetail.view.ProductDetailCarouseViewPager;

/**
 * 商品详情页：商品
 */
public interface ProductFragmentView extends BaseInteface {

	TextView getproduct_detail_product_layout_makePrice();

	ProductDetailCarouseViewPager getproduct_detail_product_layout_pictureDetail();

	ScrollViewContainer getproduct_detail_product_layout_scrollView();

	TextView getproduct_detail_product_layout_productName();

	TextView getproduct_detail_product_layout_speciValueName();

	// 图片页数
	TextView getproduct_detail_product_layout_count_page();

	/**
	 * Both web views use the app's mWebView type, unlike the plain WebView in
	 * ProductDetailFragmentView.
	 */
	mWebView getproduct_detail_product_detail_layout_bottom_web1();

	mWebView getproduct_detail_product_detail_layout_bottom_web2();

	TextView getproduct_detail_layout_top_shop_name();

	TextView getproduct_detail_layout_top_detail();

	CircleImageView getproduct_detail_layout_top_shop_pic();

	// 服务
	TextView getServerfor();

	// 运费
	TextView getFreight();

	// 包邮
	TextView getFreeShipping();

	TextView getTitle();

	// 下架状态
	TextView getproduct_detail_product_layout_product_status();

	RelativeLayout getproduct_detail_product_layout_top_width_height();

	// 促销活动
	ReListView getproduct_detail_product_layout_promotion_lv();

	LinearLayout getproduct_detail_product_layout_promotion_lin();
}
