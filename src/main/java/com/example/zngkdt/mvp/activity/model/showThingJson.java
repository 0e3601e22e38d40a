/*
 * AllJson response wrapper carrying a single showThingData payload that is null until setData is
 * called.
 */
package com.example.zngkdt.mvp.activity.model;

import com.example.zngkdt.framework.model.AllJson;

public class showThingJson extends AllJson {
    private showThingData data;

    public showThingData getData() {
        return data;
    }

    public void setData(showThingData data) {
        this.data = data;
    }
}
