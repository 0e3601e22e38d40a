/*
 * Extends BaseInteface with one accessor that hands callers a TextView from the implementing view.
 */
package com.example.zngkdt.mvp.activity.biz;

import android.widget.TextView;

import com.example.zngkdt.mvp.Base.BaseInteface;

public interface SellerActivityManagerView extends BaseInteface {

    TextView getCollection();
}
