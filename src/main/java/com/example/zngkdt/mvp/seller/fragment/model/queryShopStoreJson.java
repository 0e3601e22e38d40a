/*
 * Bean whose only own state is the queryShopStoreData payload of a shop's products; other fields
 * come from AllJson.
 */
package com.example.zngkdt.mvp.seller.fragment.model;

import com.example.zngkdt.framework.model.AllJson;

/**
 * @Description: 店铺全部商品
 */
public class queryShopStoreJson extends AllJson {
    private queryShopStoreData data;

    public queryShopStoreData getData() {
        return data;
    }

    public void setData(queryShopStoreData data) {
        this.data = data;
    }
}
