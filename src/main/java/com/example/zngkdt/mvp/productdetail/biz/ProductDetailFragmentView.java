/*
 * View contract for the picture-and-text detail tab: it gives a presenter two tab-like layouts
 * with their labels, one for the introduction and one for specifications, and two WebViews for the
 * content.
 */
package com.example.zngkdt.mvp.productdetail.biz;

import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.zngkdt.mvp.Base.BaseInteface;

/**
 * 商品详情页：图文详情
 */
public interface ProductDetailFragmentView extends BaseInteface {

	RelativeLayout getproduct_detail_product_layout_bottom_introduce();

	TextView getproduct_detail_product_layout_bottom_introduce_text();

	RelativeLayout getproduct_detail_product_layout_bottom_speci();

	TextView getproduct_detail_product_layout_bottom_speci_text();

	WebView getproduct_detail_product_detail_layout_bottom_web1();

	WebView getproduct_detail_product_detail_layout_bottom_web2();
}
