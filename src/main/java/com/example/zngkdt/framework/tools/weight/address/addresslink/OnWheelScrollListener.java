package com.example.zngkdt.framework.tools.weight.address.addresslink;

/**
 * Wheel scrolled listener interface.
 */
public interface OnWheelScrollListener {
    /**
     * Callback method to be invoked when scrolling started.
     * @param wheel the wheel view
     * 正在滚动
     */
    void onScrollingStarted(WheelView wheel);
    
    /**
     * Callback method to be invoked when scrolling ended.
     * @param wheel the wheel view
     * 滚动结束
     */
    void onScrollingFinished(WheelView wheel);
}
