/*
 * Bean whose only own state is the queryShopData payload; other fields come from AllJson.
 */
package com.example.zngkdt.mvp.supplier.model;

import com.example.zngkdt.framework.model.AllJson;

public class queryShopJson extends AllJson {
    private queryShopData data;

    public queryShopData getData() {
        return data;
    }

    public void setData(queryShopData data) {
        this.data = data;
    }
}
