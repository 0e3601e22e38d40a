/*
 * Response for an order's countdown. It carries the remaining time as an unparsed string, and
 * nothing here fixes its unit.
 */
package com.example.zngkdt.mvp.pay.ordinarypay.model;

import com.example.zngkdt.framework.model.HttpEntity;

/**
 * Mvp---查询订单倒计时----外层结合
 */

public class searchTimerByOrderNOsData extends HttpEntity {

    private String timer;//倒计时

    public String getTimer() {
        return timer;
    }

    public void setTimer(String timer) {
        this.timer = timer;
    }
}
