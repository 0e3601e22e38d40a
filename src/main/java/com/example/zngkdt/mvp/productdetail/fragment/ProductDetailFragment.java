/*
 * Shows a product's detail area with two web views and two tappable bottom tabs, and hands the
 * loading logic to ProductDetailFragmentPresenter. After the layout is inflated and the annotated
 * views are bound, both tabs use this fragment as their click listener. The presenter is then
 * built with the shared AC holder and this fragment as its view interface, and is asked to set up
 * the web views and register its receiver. Tab taps are forwarded as loadFragment(1) or
 * loadFragment(2), and the getters let the presenter reach the bound widgets.
 */
package com.example.zngkdt.mvp.productdetail.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.mvp.Base.BaseFragment;
import com.example.zngkdt.mvp.productdetail.biz.ProductDetailFragmentView;
import com.example.zngkdt.mvp.productdetail.presenter.ProductDetailFragmentPresenter;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

public class ProductDetailFragment extends BaseFragment implements ProductDetailFragmentView {

	@ViewInject(R.id.product_detail_product_detail_layout_bottom_web1)
	private WebView product_detail_product_detail_layout_bottom_web1;
	@ViewInject(R.id.product_detail_product_detail_layout_bottom_web2)
	private WebView product_detail_product_detail_layout_bottom_web2;
	@ViewInject(R.id.product_detail_product_detail_layout_bottom_introduce)
	private RelativeLayout product_detail_product_detail_layout_bottom_introduce;
	@ViewInject(R.id.product_detail_product_detail_layout_bottom_introduce_text)
	private TextView product_detail_product_detail_layout_bottom_introduce_text;
	@ViewInject(R.id.product_detail_product_detail_layout_bottom_speci)
	private RelativeLayout product_detail_product_detail_layout_bottom_speci;
	@ViewInject(R.id.product_detail_product_detail_layout_bottom_speci_text)
	private TextView product_detail_product_detail_layout_bottom_speci_text;

	private ProductDetailFragmentPresenter mProductDetailFragmentPresenter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		view = inflater.inflate(R.layout.product_detail_product_detail_layout,
				container, false);
		ViewUtils.inject(this, view);
		context = getActivity();
		activity = getActivity();
		// AC bundles the context, activity and root view for the presenter made in initView, so it
		// has to exist before that.
		ac = new AC(context, activity, view);
		TAG = this.getClass().getSimpleName();
		return view;
	}

	@Override
	public void dealLogicBeforeInitView() {
		product_detail_product_detail_layout_bottom_introduce
				.setOnClickListener(this);
		product_detail_product_detail_layout_bottom_speci
				.setOnClickListener(this);
	}

	@Override
	public void initView() {
		// dealLogicAfterInitView, onClickEvent and onDestroy all use this presenter, so initView
		// must run before any of them.
		mProductDetailFragmentPresenter = new ProductDetailFragmentPresenter(ac,
				this);
	}

	@Override
	public void dealLogicAfterInitView() {
		mProductDetailFragmentPresenter.initWebView();
		mProductDetailFragmentPresenter.registerBroadCase();
	}

	@Override
	public void onClickEvent(View v) {
		switch (v.getId()) {
		// The introduce tab maps to 1 and the speci tab to 2; taps on any other view fall to
		// default and do nothing.
		case R.id.product_detail_product_detail_layout_bottom_introduce:
			mProductDetailFragmentPresenter.loadFragment(1);
			break;
		case R.id.product_detail_product_detail_layout_bottom_speci:
			mProductDetailFragmentPresenter.loadFragment(2);
			break;
		default:
			break;
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The base teardown runs first, then the presenter gets its own onDestroy.
		mProductDetailFragmentPresenter.onDestroy();
	}

	/**
	 * These getters hand the injected widgets to the presenter; they return null if called before
	 * onCreateView.
	 */
	@Override
	public RelativeLayout getproduct_detail_product_layout_bottom_introduce() {
		return product_detail_product_detail_layout_bottom_introduce;
	}

	@Override
	public TextView getproduct_detail_product_layout_bottom_introduce_text() {
		return product_detail_product_detail_layout_bottom_introduce_text;
	}

	@Override
	public RelativeLayout getproduct_detail_product_layout_bottom_speci() {
		return product_detail_product_detail_layout_bottom_speci;
	}

	@Override
	public TextView getproduct_detail_product_layout_bottom_speci_text() {
		return product_detail_product_detail_layout_bottom_speci_text;
	}

	@Override
	public WebView getproduct_detail_product_detail_layout_bottom_web1() {
		return product_detail_product_detail_layout_bottom_web1;
	}

	@Override
	public WebView getproduct_detail_product_detail_layout_bottom_web2() {
		return product_detail_product_detail_layout_bottom_web2;
	}

}
