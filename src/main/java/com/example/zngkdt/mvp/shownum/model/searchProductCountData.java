/*
 * Bean holding one total count as a String such as "3", which must be parsed before any arithmetic
 * and is null until set.
 */
package com.example.zngkdt.mvp.shownum.model;

import com.example.zngkdt.framework.model.HttpEntity;

public class searchProductCountData extends HttpEntity {
    private String total;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
