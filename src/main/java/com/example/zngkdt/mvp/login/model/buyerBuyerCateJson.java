/*
 * Wraps the buyer category reply. The shared response fields come from AllJson, and the category
 * payload sits in data.
 */
package com.example.zngkdt.mvp.login.model;

import com.example.zngkdt.framework.model.AllJson;

public class buyerBuyerCateJson extends AllJson {
    private buyerBuyerCateData data;

    public buyerBuyerCateData getData() {
        return data;
    }

    public void setData(buyerBuyerCateData data) {
        this.data = data;
    }
}
