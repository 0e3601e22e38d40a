/*
 * Holds one brand record as six strings, each read and written through its own getter and setter.
 * businessBrandData keeps a list of these records. Every field stays null until its setter runs,
 * and setters store the given value without any check.
 */
package com.example.zngkdt.mvp.seller.model;

import com.example.zngkdt.framework.model.HttpEntity;

/**
 * Extends HttpEntity, so it can be used wherever that base type is expected.
 */
public class businessBrandArray extends HttpEntity {

    private String brandID;
    private String brandUrl;
    private String businessID;

    private String brandEname;
    private String brandCname;
    private String brandLogo;

    public String getBrandID() {
        return brandID;
    }

    public void setBrandID(String brandID) {
        this.brandID = brandID;
    }

    public String getBrandUrl() {
        return brandUrl;
    }

    public void setBrandUrl(String brandUrl) {
        this.brandUrl = brandUrl;
    }

    public String getBusinessID() {
        return businessID;
    }

    public void setBusinessID(String businessID) {
        this.businessID = businessID;
    }

    public String getBrandEname() {
        return brandEname;
    }

    public void setBrandEname(String brandEname) {
        this.brandEname = brandEname;
    }

    public String getBrandCname() {
        return brandCname;
    }

    public void setBrandCname(String brandCname) {
        this.brandCname = brandCname;
    }

    public String getBrandLogo() {
        return brandLogo;
    }

    public void setBrandLogo(String brandLogo) {
        this.brandLogo = brandLogo;
    }
}
