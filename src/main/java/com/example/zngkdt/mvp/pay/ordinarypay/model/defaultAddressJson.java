/*
 * Response wrapper for the buyer's default address, carrying a defaultAddressData in data
 * alongside AllJson's common fields.
 */
package com.example.zngkdt.mvp.pay.ordinarypay.model;

import com.example.zngkdt.framework.model.AllJson;

/**
 * Mvp----获取买家默认地址
 */
public class defaultAddressJson extends AllJson {
    private defaultAddressData data;

    public defaultAddressData getData() {
        return data;
    }

    public void setData(defaultAddressData data) {
        this.data = data;
    }
}
