/*
 * Holds the total count of after-sales orders returned by the server, kept as the string it
 * arrives as.
 */
package com.example.zngkdt.mvp.aftersaleservice.model;

import com.example.zngkdt.framework.model.HttpEntity;

public class queryAfterSalesCountData extends HttpEntity {
    private String total;//售后单总数

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
