/*
 * Response wrapper for the freight of the products in an order, carrying a queryProductFreightData
 * in data with AllJson's common fields.
 */
package com.example.zngkdt.mvp.pay.ordinarypay.model;

import com.example.zngkdt.framework.model.AllJson;

/**
 * MVP---查询订单中商品的运费
 */
public class queryProductFreightJson extends AllJson {
    private queryProductFreightData data;

    public queryProductFreightData getData() {
        return data;
    }

    public void setData(queryProductFreightData data) {
        this.data = data;
    }
}
