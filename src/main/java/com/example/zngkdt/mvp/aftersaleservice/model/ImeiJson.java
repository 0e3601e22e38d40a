/*
 * Wraps one identifier string in its own object so lists of them can be held, as
 * afterqueryOrderListProducts does.
 */
package com.example.zngkdt.mvp.aftersaleservice.model;

import com.example.zngkdt.framework.model.HttpEntity;

/**
 * 售后商品的唯一标识码
 */
public class ImeiJson extends HttpEntity {
    private String imei;//唯一标识码

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }
}
