/*
 * Exposes this screen's only ListView to the presenter that drives it.
 */
package com.example.zngkdt.mvp.pay.ordinarypay.biz;

import android.widget.ListView;

import com.example.zngkdt.mvp.Base.BaseInteface;

/**
 * Mvp----订单状态---交互接口
 */

public interface ChoosePayDeliveryWayView extends BaseInteface {

    ListView getListView();
}
