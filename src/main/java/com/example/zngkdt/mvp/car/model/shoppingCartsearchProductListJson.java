/*
 * Wraps the cart product search reply. The shared response fields come from AllJson, and the
 * search payload sits in data.
 */
package com.example.zngkdt.mvp.car.model;

import com.example.zngkdt.framework.model.AllJson;

public class shoppingCartsearchProductListJson extends AllJson {
    private shoppingCartsearchProductListData data;

    public shoppingCartsearchProductListData getData() {
        return data;
    }

    public void setData(shoppingCartsearchProductListData data) {
        this.data = data;
    }
}
