/*
 * Bean whose only own state is the queryGoodsData payload holding the product list; other fields
 * come from AllJson.
 */
package com.example.zngkdt.mvp.productlist.model;

import com.example.zngkdt.framework.model.AllJson;

/**
 * 商品列表
 */
public class queryGoodsJson extends AllJson {
    private queryGoodsData data;

    public queryGoodsData getData() {
        return data;
    }

    public void setData(queryGoodsData data) {
        this.data = data;
    }
}
