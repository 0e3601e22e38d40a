/*
 * WebView with only the XML-inflation constructor and no added behavior, so it is created from
 * layouts rather than from a Context alone.
 */
package com.example.zngkdt.framework.tools.weight.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 商品详情页底部的图文详情网页
 */
public class mWebView extends WebView {

    public mWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
