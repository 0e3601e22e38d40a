/*
 * Response wrapper for recommended products: AllJson's common fields plus one
 * queryProductsRecommendData payload, which stays null until setData is called.
 */
package com.example.zngkdt.mvp.activity.model;

import com.example.zngkdt.framework.model.AllJson;

public class queryProductsRecommendJson extends AllJson {
    private queryProductsRecommendData data;

    public queryProductsRecommendData getData() {
        return data;
    }

    public void setData(queryProductsRecommendData data) {
        this.data = data;
    }
}
