/*
 * Callbacks for a scroll view reaching its top or its bottom.
 */
package com.example.zngkdt.framework.tools.weight.detailscrollview.biz;

/**
 * 当前scrollview是否在顶部底部
 */
public interface OnScrollChangeStatus {
    void Top();
    void Bottom();
}
