/*
 * Bean whose only own state is the businessInfoData shop profile payload; other fields come from
 * AllJson.
 */
package com.example.zngkdt.mvp.seller.model;

import com.example.zngkdt.framework.model.AllJson;

public class businessInfoJson extends AllJson {
    private businessInfoData data;

    public businessInfoData getData() {
        return data;
    }

    public void setData(businessInfoData data) {
        this.data = data;
    }
}
