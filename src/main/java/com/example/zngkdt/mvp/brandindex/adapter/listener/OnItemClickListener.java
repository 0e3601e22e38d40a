/*
 * Callback that hands the chosen brand's ID and name to the click handler.
 */
package com.example.zngkdt.mvp.brandindex.adapter.listener;

/**
 * 品牌点击接口
 */

public interface OnItemClickListener {
    void onItemClick(String brandID, String name);
}
