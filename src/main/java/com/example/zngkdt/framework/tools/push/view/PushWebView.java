/*
 * Activity that shows a page in a ProgressWebView, taking the page from its launching intent.
 * setContentLayout inflates the layout, registers the activity in Autil.allActivity, reads the
 * "url" and "isOpen" extras and injects the annotated view. dealLogicBeforeInitView then uses
 * those values to set up the title bar and load the page. isOpen is used as the title text, and a
 * null or empty value hides the title bar. Links open inside the same WebView, and Back moves
 * through the WebView history before closing the page.
 */
package com.example.zngkdt.framework.tools.push.view;

import android.graphics.Color;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.tools.StringUtil;
import com.example.zngkdt.framework.tools.TitleManager;
import com.example.zngkdt.framework.tools.destorypager.Autil;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.framework.tools.weight.webview.ProgressWebView;
import com.example.zngkdt.mvp.Base.BaseActivity;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

public class PushWebView extends BaseActivity{

	private String Url;
	/**
	 * Stays null until ViewUtils.inject runs at the end of setContentLayout.
	 */
	@ViewInject(R.id.push_web_view_layout_webview) private ProgressWebView webview;
	private  String isOpen;
	@Override
	public void setContentLayout() {
		view=LayoutInflater.from(this).inflate(R.layout.push_web_view_layout, null);
		setContentView(view);
		context=this;
		activity=this;
		ac=new AC(context, activity, view);
		Autil.allActivity.add(this);
		mIntent=getIntent();
		Url=mIntent.getExtras().getString("url");
		isOpen=mIntent.getExtras().getString("isOpen");
		ViewUtils.inject(this);
	}

	@Override
	public void dealLogicBeforeInitView() {
		TitleManager.getInstanse(ac).setTitle02(isOpen, Color.BLACK)
		.setTitle04(R.drawable.back);
		// With no title text, the whole title container from getLin is hidden.
		if(StringUtil.isNullOrEmpty(isOpen)){
			
			TitleManager.getLin().setVisibility(View.GONE);
		}
		TitleManager.getLeft_Image().setOnClickListener(this);
		//启用支持javascript
        WebSettings webSettings = webview.getSettings();
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setDomStorageEnabled(true);
        // JavaScript and DOM storage are switched on so that script-driven pages work.
        webSettings.setJavaScriptEnabled(true);
        
        webview.requestFocusFromTouch();
        webview.requestFocus();
        webview.loadUrl(Url);
        webview.setWebViewClient(new mHelloWebViewClient());
	}

	@Override
	public void initView() {}

	@Override
	public void dealLogicAfterInitView() {}

	@Override
	public void onClickEvent(View v) {
		switch (v.getId()) {
		// The back arrow in the title bar closes the page through Autil, skipping the WebView
		// history.
		case R.id.title_leftImage:
			Autil.finishPager(this);
			break;

		default:
			break;
		}
	}

	/**
	 * 在当前WebView内打开链接
	 */
	private class mHelloWebViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			view.loadUrl(url);
			return true;
		}
	}
	
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed: it goes back a page while history exists, and closes the
        // activity otherwise.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (webview.canGoBack()) {
            	webview.goBack();
            } else {
            	Autil.finishPager(this);
            }
            return true;
        }
        return false;
    }
}
