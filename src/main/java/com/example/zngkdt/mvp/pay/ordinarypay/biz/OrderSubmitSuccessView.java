/*
 * Gives the order-submitted presenter the same type, list, count, total and freight views as the
 * pay-by-another screen.
 */
package com.example.zngkdt.mvp.pay.ordinarypay.biz;

import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.zngkdt.framework.tools.weight.timer.OrderSubmitSuccessTimer;
import com.example.zngkdt.mvp.Base.BaseInteface;

/**
 * MVP---订单提交成功MVP：-----交互层
 */

public interface OrderSubmitSuccessView extends BaseInteface {

    /**
     * Adds a container layout for the countdown, which the other-pay screen lacks.
     */
    LinearLayout getorder_submit_success_timer_lin();

    TextView getType();

    ListView getListView();

    TextView getJian();

    TextView getTotalMoney();

    TextView getFreight();


    /**
     * Countdown widget that sits in the layout above.
     */
    OrderSubmitSuccessTimer getTimer();
}
