/*
 * Response wrapper for the hot-brand list: AllJson's common fields plus a HotPinpaiData payload,
 * null until set.
 */
package com.example.zngkdt.mvp.activity.model;

import com.example.zngkdt.framework.model.AllJson;

public class HotPinpaiJson extends AllJson {
    private HotPinpaiData data;

    public HotPinpaiData getData() {
        return data;
    }

    public void setData(HotPinpaiData data) {
        this.data = data;
    }
}
