/*
 * Response wrapper for the payment type query, holding a queryPaymentTypeData in data next to
 * AllJson's common fields.
 */
package com.example.zngkdt.mvp.pay.ordinarypay.model;

import com.example.zngkdt.framework.model.AllJson;

/**
 * Mvp----查询支付方式
 */
public class queryPaymentTypeJson extends AllJson {
    private queryPaymentTypeData data;

    public queryPaymentTypeData getData() {
        return data;
    }

    public void setData(queryPaymentTypeData data) {
        this.data = data;
    }
}
