/*
 * Bean for one brand among the filter options: its brand ID and display name, both strings that
 * are stored and returned unchanged.
 */
package com.example.zngkdt.mvp.productlist.model;

import com.example.zngkdt.framework.model.HttpEntity;

public class queryAttributeBrands extends HttpEntity {
    private String brandID;
    private String brandName;

    public String getBrandID() {
        return brandID;
    }

    public void setBrandID(String brandID) {
        this.brandID = brandID;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }
}
