/*
 * Contract the about presenter uses to reach the version text and the help row.
 */
package com.example.zngkdt.mvp.about.biz;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.zngkdt.mvp.Base.BaseInteface;

/**
 * 关于
 *
 */

public interface AboutView  extends BaseInteface{
    TextView getVersionName() ;
    LinearLayout  getHelp() ;
}
