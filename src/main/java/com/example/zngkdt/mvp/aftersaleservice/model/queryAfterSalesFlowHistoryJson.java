/*
 * Wraps the after-sales flow history reply. The shared response fields come from AllJson, and the
 * history payload sits in data.
 */
package com.example.zngkdt.mvp.aftersaleservice.model;

import com.example.zngkdt.framework.model.AllJson;

public class queryAfterSalesFlowHistoryJson extends AllJson {
    private queryAfterSalesFlowHistoryData data;

    public queryAfterSalesFlowHistoryData getData() {
        return data;
    }

    public void setData(queryAfterSalesFlowHistoryData data) {
        this.data = data;
    }
}
