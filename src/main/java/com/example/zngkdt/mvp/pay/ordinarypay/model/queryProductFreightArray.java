/*
 * One entry of the freight query, pairing a seller ID with that seller's freight as a string.
 */
package com.example.zngkdt.mvp.pay.ordinarypay.model;

import com.example.zngkdt.framework.model.HttpEntity;

/**
 * //Json对象，
 * MVP---查询订单中商品的运费，外层结合。
 */

public class queryProductFreightArray extends HttpEntity {
    /**
     * An empty ID stands for the platform's own freight rather than a shop's.
     */
    private String businessID;//  String  商家ID，为空代表平台费用
    private String freight;//String  运费

    public String getBusinessID() {
        return businessID;
    }

    public void setBusinessID(String businessID) {
        this.businessID = businessID;
    }

    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }
}
