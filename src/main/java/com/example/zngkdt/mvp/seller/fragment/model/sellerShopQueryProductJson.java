/*
 * Bean whose only own state is the sellerShopQueryProductData payload of a shop's product query;
 * other fields come from AllJson.
 */
package com.example.zngkdt.mvp.seller.fragment.model;

import com.example.zngkdt.framework.model.AllJson;

/**
 * @Description: 商铺商品查询
 */
public class sellerShopQueryProductJson extends AllJson {
    private sellerShopQueryProductData data;

    public sellerShopQueryProductData getData() {
        return data;
    }

    public void setData(sellerShopQueryProductData data) {
        this.data = data;
    }
}
