/*
 * Wraps the after-sales count reply. The shared response fields come from AllJson, and the count
 * payload sits in data.
 */
package com.example.zngkdt.mvp.aftersaleservice.model;

import com.example.zngkdt.framework.model.AllJson;

public class queryAfterSalesCountJson extends AllJson {
    private queryAfterSalesCountData data;

    public queryAfterSalesCountData getData() {
        return data;
    }

    public void setData(queryAfterSalesCountData data) {
        this.data = data;
    }
}
