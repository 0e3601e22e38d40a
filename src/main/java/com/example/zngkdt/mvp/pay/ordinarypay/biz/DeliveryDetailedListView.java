/*
 * Exposes the courier company screen's ListView to its presenter, and nothing else.
 */
package com.example.zngkdt.mvp.pay.ordinarypay.biz;

import android.widget.ListView;

import com.example.zngkdt.mvp.Base.BaseInteface;

/**
 * Mvp---快递公司列表----交互层
 */

public interface DeliveryDetailedListView extends BaseInteface {

    ListView  getListView();
}
