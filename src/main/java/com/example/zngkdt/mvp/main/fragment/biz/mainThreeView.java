/*
 * Exposes a single parent LinearLayout to code that holds only this interface.
 */
package com.example.zngkdt.mvp.main.fragment.biz;

import android.widget.LinearLayout;

import com.example.zngkdt.mvp.Base.BaseInteface;

public interface mainThreeView extends BaseInteface {
	LinearLayout getmain_container_three_layout_parent();
}
