/*
 * Wraps the brand reply. The shared response fields come from AllJson, and the brand payload sits
 * in data.
 */
package com.example.zngkdt.mvp.brandindex.model;

import com.example.zngkdt.framework.model.AllJson;

public class PinpaiJson extends AllJson {
    private PinpaiData data;

    public PinpaiData getData() {
        return data;
    }

    public void setData(PinpaiData data) {
        this.data = data;
    }
}
