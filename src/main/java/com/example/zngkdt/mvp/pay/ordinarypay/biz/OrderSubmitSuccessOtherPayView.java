/*
 * Widgets the pay-by-another presenter fills once an order is submitted: a type label, a product
 * list, and text views for the count, total amount and freight.
 */
package com.example.zngkdt.mvp.pay.ordinarypay.biz;

import android.widget.ListView;
import android.widget.TextView;

import com.example.zngkdt.mvp.Base.BaseInteface;

/**
 * MVP---------------------他人代付子模块交互接口
 */

public interface OrderSubmitSuccessOtherPayView extends BaseInteface {

    TextView getType();

    ListView getListView();

    TextView getJian();

    TextView getTotalMoney();

    TextView getFreight();
}
