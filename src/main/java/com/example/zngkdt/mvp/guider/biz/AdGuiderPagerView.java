/*
 * Contract through which the guide presenter reaches its hosting screen: a click listener, the
 * fragment manager for the pager adapter, the indicator-dot container, and the pager whose swiping
 * the presenter switches on and off.
 */
package com.example.zngkdt.mvp.guider.biz;

import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.LinearLayout;

import com.example.zngkdt.framework.tools.weight.viewpager.NoFlingViewPager;
import com.example.zngkdt.mvp.Base.BaseInteface;

/**
 * AdGuiderPager
 * 广告页面的view面板
 *
 */
public interface AdGuiderPagerView extends BaseInteface {
    public View.OnClickListener getOnClickListener();
    public FragmentManager getFM();
    public LinearLayout getLinearLayout();
    public NoFlingViewPager getViewPager();
}
