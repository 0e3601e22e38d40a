/*
 * Response wrapper for order submission, carrying the saveOrderInfoData result in data beside
 * AllJson's common fields.
 */
package com.example.zngkdt.mvp.pay.ordinarypay.model;

import com.example.zngkdt.framework.model.AllJson;

/**
 * Mvp----提交订单
 */
public class saveOrderInfoJson extends AllJson {
    private saveOrderInfoData data;

    public saveOrderInfoData getData() {
        return data;
    }

    public void setData(saveOrderInfoData data) {
        this.data = data;
    }
}
