/*
 * Wraps the address list reply. The shared response fields come from AllJson, and the address
 * payload sits in data.
 */
package com.example.zngkdt.mvp.deliveryaddress.model;

import com.example.zngkdt.framework.model.AllJson;

public class addressListJson extends AllJson {
    private addressListData data;

    public addressListData getData() {
        return data;
    }

    public void setData(addressListData data) {
        this.data = data;
    }
}
