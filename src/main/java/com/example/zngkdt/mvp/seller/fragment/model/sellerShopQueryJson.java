/*
 * Bean whose only own state is the sellerShopQueryData payload of a shop query; other fields come
 * from AllJson.
 */
package com.example.zngkdt.mvp.seller.fragment.model;

import com.example.zngkdt.framework.model.AllJson;

/**
 * @Description: 商铺查询
 */
public class sellerShopQueryJson extends AllJson {
    private sellerShopQueryData data;

    public sellerShopQueryData getData() {
        return data;
    }

    public void setData(sellerShopQueryData data) {
        this.data = data;
    }
}
