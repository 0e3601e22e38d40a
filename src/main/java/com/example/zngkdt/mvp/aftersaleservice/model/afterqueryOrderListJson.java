/*
 * Response wrapper for the after-sales order list: AllJson's common fields plus one
 * afterqueryOrderListData payload, null until set.
 */
package com.example.zngkdt.mvp.aftersaleservice.model;

import com.example.zngkdt.framework.model.AllJson;

public class afterqueryOrderListJson extends AllJson {
    private afterqueryOrderListData data;

    public afterqueryOrderListData getData() {
        return data;
    }

    public void setData(afterqueryOrderListData data) {
        this.data = data;
    }
}
