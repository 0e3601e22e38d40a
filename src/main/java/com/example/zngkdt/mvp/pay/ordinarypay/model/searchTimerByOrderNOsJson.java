/*
 * Response wrapper for the payment countdown lookup by order numbers, with a
 * searchTimerByOrderNOsData payload held in data.
 */
package com.example.zngkdt.mvp.pay.ordinarypay.model;

import com.example.zngkdt.framework.model.AllJson;

/**
 * Mvp---查询订单倒计时
 */
public class searchTimerByOrderNOsJson extends AllJson {
    private searchTimerByOrderNOsData data;

    public searchTimerByOrderNOsData getData() {
        return data;
    }

    public void setData(searchTimerByOrderNOsData data) {
        this.data = data;
    }
}
