/*
 * Wraps the after-sales list reply. The shared response fields come from AllJson, and the list
 * payload sits in data.
 */
package com.example.zngkdt.mvp.aftersaleservice.model;

import com.example.zngkdt.framework.model.AllJson;

public class queryAfterSalesListJson extends AllJson {
    private queryAfterSalesListData data;

    public queryAfterSalesListData getData() {
        return data;
    }

    public void setData(queryAfterSalesListData data) {
        this.data = data;
    }
}
