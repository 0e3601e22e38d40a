/*
 * Widgets and one navigation hook the write-order presenter uses: the product ReListView, the
 * submit button, text views for address, name, phone and sign, a bottom price text, a hint layout,
 * and the pay and delivery texts.
 */
package com.example.zngkdt.mvp.pay.ordinarypay.biz;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.zngkdt.framework.tools.weight.listview.ReListView;
import com.example.zngkdt.mvp.Base.BaseInteface;

/**
 * MVP---写订单Aty的View接口
 * 上层和此层的纽带，所有此模块的逻辑层需要使用的控件全部在此层声明
 * 1、ListView
 * 2、三个TextView，代表信息
 * 3、提交按钮
 * 4、如果地址栏为空，则敞口地址内容，结束后前往选择地址Aty
 */

public interface WriteOrderView extends BaseInteface {

    ReListView getReListView();

    Button getSubmitButton();

    TextView getAddress();

    TextView getName();

    TextView getPhone();

    TextView getSign();

    /**
     * Opens the address-choosing screen, the step the interface notes for an empty address.
     */
    void goChoiceAddress();

    /**
     * Pairs with the next getter: one layout for when an address is present, one for when there is
     * none.
     */
    LinearLayout getwrite_order_layout_has_address();

    LinearLayout getwrite_order_layout_no_has_address();

    TextView getwrite_order_layout_bottom_price();

    LinearLayout getLinearLayoutHint();

    TextView getTextViewPay();

    TextView getTextViewDelivery();
}
