/*
 * Bean whose only own state is the businessBrandData payload; other fields come from AllJson.
 */
package com.example.zngkdt.mvp.seller.model;

import com.example.zngkdt.framework.model.AllJson;

public class businessBrandJson extends AllJson {
    private businessBrandData data;

    public businessBrandData getData() {
        return data;
    }

    public void setData(businessBrandData data) {
        this.data = data;
    }
}
