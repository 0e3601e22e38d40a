/*
 * Shows one product's HTML detail content in a zoomable, JavaScript-enabled web view. The data
 * object is passed to the constructor and also stored in the arguments Bundle under "data".
 * initView reads it back from the arguments, which still hold it when the system re-creates the
 * fragment through the empty constructor. The web view settings are applied in
 * dealLogicBeforeInitView, before initView loads the HTML.
 */
package com.example.zngkdt.mvp.productdetail.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.framework.tools.weight.webview.mWebView;
import com.example.zngkdt.mvp.Base.BaseFragment;
import com.example.zngkdt.mvp.productdetail.model.queryAppPictureDetailJson;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

@SuppressLint("ValidFragment")
public class ProductSpeciFragment extends BaseFragment {
	private queryAppPictureDetailJson mqueryAppPictureDetailJson;

	/**
	 * The system uses this constructor when it re-creates the fragment. initView needs arguments
	 * holding "data", so code that calls this directly must supply them through setArguments.
	 */
	public ProductSpeciFragment() {
	}

	@SuppressLint("ValidFragment")
	public ProductSpeciFragment(queryAppPictureDetailJson mqueryAppPictureDetailJson_) {
		this.mqueryAppPictureDetailJson = mqueryAppPictureDetailJson_;
		Bundle bundle = new Bundle();
		bundle.putSerializable("data", mqueryAppPictureDetailJson_);
		setArguments(bundle);
	}

	@ViewInject(R.id.product_detail_product_speci_layout_webview)
	private mWebView product_detail_product_speci_layout_webview;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.product_detail_product_speci_layout,
				container, false);
		ViewUtils.inject(this, view);
		context = getActivity();
		activity = getActivity();
		ac = new AC(context, activity, view);
		TAG = this.getClass().getSimpleName();
		return view;
	}

	@Override
	public void dealLogicBeforeInitView() {
		WebSettings webSettings = product_detail_product_speci_layout_webview.getSettings();
		webSettings.setBuiltInZoomControls(true);
		webSettings.setSupportZoom(true);
		// Wide viewport together with overview mode lets a page wider than the screen open zoomed
		// out to fit its width.
		webSettings.setUseWideViewPort(true);
		webSettings.setDomStorageEnabled(true);
		webSettings.setJavaScriptEnabled(true);
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setDefaultTextEncodingName("UTF-8");
	}

	@Override
	public void initView() {
		mqueryAppPictureDetailJson = (queryAppPictureDetailJson) getArguments().getSerializable("data");
		// The HTML string is loaded as UTF-8 text/html with a null base URL, so relative links
		// have no page origin to resolve against.
		product_detail_product_speci_layout_webview.loadDataWithBaseURL(null, mqueryAppPictureDetailJson.getData().getDate1().getArray(), "text/html", "UTF-8", null);
	}

	@Override
	public void dealLogicAfterInitView() {

	}

	@Override
	public void onClickEvent(View v) {
	}
}
