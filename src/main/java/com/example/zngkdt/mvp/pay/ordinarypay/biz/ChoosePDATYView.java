/*
 * Widgets the payment-method presenter takes from its screen: a ReGridView for the payment options
 * and a TextView for a payment message.
 */
package com.example.zngkdt.mvp.pay.ordinarypay.biz;

import android.widget.TextView;

import com.example.zngkdt.framework.tools.weight.gridview.ReGridView;
import com.example.zngkdt.mvp.Base.BaseInteface;

/**
 * MVP---支付方式选择---view层
 */

public interface ChoosePDATYView extends BaseInteface {
    ReGridView getPayWayContainer();

    TextView getPayMessage();


}
