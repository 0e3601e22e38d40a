/*
 * Response wrapper for the address list queried by parent ID: AllJson's common fields plus an
 * AddressparentIdData payload, null until set.
 */
package com.example.zngkdt.framework.tools.weight.address.model;

import com.example.zngkdt.framework.model.AllJson;

/**
 * 地址列表(按父级ID)
 */
public class AddressparentIdJson extends AllJson {
    private AddressparentIdData data;

    public AddressparentIdData getData() {
        return data;
    }

    public void setData(AddressparentIdData data) {
        this.data = data;
    }
}
