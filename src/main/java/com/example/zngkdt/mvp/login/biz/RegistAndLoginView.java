/*
 * Exposes two TextViews, one for registering and one for logging in.
 */
package com.example.zngkdt.mvp.login.biz;

import android.widget.TextView;

import com.example.zngkdt.mvp.Base.BaseInteface;

public interface RegistAndLoginView extends BaseInteface {
    public TextView getRegistTextView();
    public TextView getLoginTextView();
}
