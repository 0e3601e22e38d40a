/*
 * ViewPager whose swipe paging can be switched off. When the flag is false, both touch hooks
 * return false without calling super, so the pager neither intercepts nor handles touches and the
 * events stay with its children. Page changes through ViewPager's own methods ignore the flag.
 */
package com.example.zngkdt.framework.tools.weight.viewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 可以禁止手势滑动的ViewPager
 */
public class NoFlingViewPager extends ViewPager {
    // 是否可以滑动
    private boolean isFlingEnable = true;

    public NoFlingViewPager(Context context) {
        super(context);
    }

    public NoFlingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFlingEnable(boolean isFlingEnable) {
        this.isFlingEnable = isFlingEnable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return isFlingEnable && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return isFlingEnable && super.onTouchEvent(ev);
    }
}
