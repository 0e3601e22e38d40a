/*
 * Drives a two-tab detail area in which two WebViews each show an HTML string from one stored
 * response, and two text labels act as tab headers coloured to mark the active tab. The response
 * arrives through a broadcast, whose receiver stores it and renders tab 1. Setup should call
 * initWebView and registerBroadCase, because onDestroy unregisters the receiver unconditionally.
 * After data is stored, loadFragment can be called again to switch tabs.
 */
package com.example.zngkdt.mvp.productdetail.presenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebSettings;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.commentdata.constact;
import com.example.zngkdt.framework.tools.LogUtil;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.mvp.Base.BasePresenter;
import com.example.zngkdt.mvp.productdetail.biz.ProductDetailFragmentView;
import com.example.zngkdt.mvp.productdetail.model.queryAppPictureDetailJson;

import java.util.ArrayList;

public class ProductDetailFragmentPresenter extends BasePresenter {

	private ArrayList<Fragment> mFragmentList = new ArrayList<Fragment>();
	private queryAppPictureDetailJson mqueryAppPictureDetailJson;
	BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals( "com.date.oncallback")) {// 自定义的intent过滤action
				// If the "data" extra is missing, this stores null and the call below shows the
				// error message instead of rendering.
				mqueryAppPictureDetailJson = (queryAppPictureDetailJson) intent.getSerializableExtra("data");
				loadFragment(1);
			}

		}
	};
	private ProductDetailFragmentView mProductDetailFragmentView;

	public ProductDetailFragmentPresenter(AC ac, ProductDetailFragmentView mProductDetailFragmentView) {
		super(ac);
		this.mProductDetailFragmentView = mProductDetailFragmentView;
		// Keeps the launching activity's intent, captured once at construction.
		this.mIntent=ac.getActivity().getIntent();
	}



	@Override
	public void callBackMessage(Message msg) {
	}

	/**
	 * Both WebViews get identical settings; DOM storage and JavaScript are enabled so the loaded
	 * HTML can use them.
	 */
	public void initWebView(){
		//deal the first web
		WebSettings webSettings = mProductDetailFragmentView.getproduct_detail_product_detail_layout_bottom_web1().getSettings();
		webSettings.setBuiltInZoomControls(true);// 是否显示缩放按钮，默认false
		webSettings.setSupportZoom(true);// 设置支持缩放
		webSettings.setUseWideViewPort(true);// 设置此属性，可任意比例缩放。
		webSettings.setDomStorageEnabled(true);// 设置可以使用localStorage
		webSettings.setJavaScriptEnabled(true);// 是否允许执行js，默认为false。设置true时，会提醒可能造成XSS漏洞
		webSettings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
		webSettings.setDefaultTextEncodingName("UTF-8");

		//deal the second web
		WebSettings webSettings1 = mProductDetailFragmentView.getproduct_detail_product_detail_layout_bottom_web2().getSettings();
		webSettings1.setBuiltInZoomControls(true);// 是否显示缩放按钮，默认false
		webSettings1.setSupportZoom(true);// 设置支持缩放
		webSettings1.setUseWideViewPort(true);// 设置此属性，可任意比例缩放。
		webSettings1.setDomStorageEnabled(true);// 设置可以使用localStorage
		webSettings1.setJavaScriptEnabled(true);// 是否允许执行js，默认为false。设置true时，会提醒可能造成XSS漏洞
		webSettings1.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
		webSettings1.setDefaultTextEncodingName("UTF-8");
	}
	public void registerBroadCase(){
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.date.oncallback");
		// From API 33 the flags overload is used, and RECEIVER_NOT_EXPORTED keeps broadcasts from
		// other apps out; older versions use the overload without flags.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			ac.getContext().registerReceiver(broadcastReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
		}else {
			ac.getContext().registerReceiver(broadcastReceiver, filter);
		}
	}

	@Override
	public void onDestroy() {
		// Context.unregisterReceiver throws IllegalArgumentException for a receiver that is not
		// registered, so registerBroadCase must have run first.
		ac.getContext().unregisterReceiver(broadcastReceiver);
	}
	
	/**
	 * Any num other than 1 selects the second tab; for example, 2 or 0 shows web2 and reds the
	 * speci label.
	 */
	public void loadFragment(int num){
		LogUtil.log(num+"");
		
		
		// Every link of the chain is checked before both WebViews are reloaded, so a failed code
		// or a missing date1 or date2 shows the error instead of throwing.
		if(mqueryAppPictureDetailJson!=null&&mqueryAppPictureDetailJson.getCode().equals(constact.code.is200)&&mqueryAppPictureDetailJson.getData()!=null&&mqueryAppPictureDetailJson.getData().getDate1()!=null&&mqueryAppPictureDetailJson.getData().getDate2()!=null){
			// Web1 gets date2's content and web2 gets date1's; both reload on every call, even
			// when only the tab changes.
			mProductDetailFragmentView.getproduct_detail_product_detail_layout_bottom_web1().loadDataWithBaseURL(null, mqueryAppPictureDetailJson.getData().getDate2().getAppPictureDetail(), "text/html", "UTF-8", null);
			mProductDetailFragmentView.getproduct_detail_product_detail_layout_bottom_web2().loadDataWithBaseURL(null, mqueryAppPictureDetailJson.getData().getDate1().getArray(), "text/html", "UTF-8", null);
			

			// Exactly one WebView stays visible, and the label colours swap to match.
			if(num==1){
				mProductDetailFragmentView.getproduct_detail_product_detail_layout_bottom_web1().setVisibility(View.VISIBLE);
				mProductDetailFragmentView.getproduct_detail_product_detail_layout_bottom_web2().setVisibility(View.GONE);
				
				mProductDetailFragmentView.getproduct_detail_product_layout_bottom_introduce_text().setTextColor(ac.getContext().getResources().getColor(R.color.custem_red));
				mProductDetailFragmentView.getproduct_detail_product_layout_bottom_speci_text().setTextColor(ac.getContext().getResources().getColor(R.color.edittext_left));
			}else{
				mProductDetailFragmentView.getproduct_detail_product_detail_layout_bottom_web2().setVisibility(View.VISIBLE);
				mProductDetailFragmentView.getproduct_detail_product_detail_layout_bottom_web1().setVisibility(View.GONE);
				
				mProductDetailFragmentView.getproduct_detail_product_layout_bottom_introduce_text().setTextColor(ac.getContext().getResources().getColor(R.color.edittext_left));
				mProductDetailFragmentView.getproduct_detail_product_layout_bottom_speci_text().setTextColor(ac.getContext().getResources().getColor(R.color.custem_red));
			}
		} else{
			showMessage("商品信息加载异常");
		}
	}

}
