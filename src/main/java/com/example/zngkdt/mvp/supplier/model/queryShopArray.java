/*
 * Bean for one shop in a shop list. It holds ids and names, business type, authorized brand, sales
 * count, address and an operating status code, all as strings with plain accessors and no checks.
 */
package com.example.zngkdt.mvp.supplier.model;

import com.example.zngkdt.framework.model.HttpEntity;

public class queryShopArray extends HttpEntity {
    private String shopID;
    private String shopName;
    private String businessName;// 公司名称
    private String className;// 经营类型
    private String brandName;// 授权品牌
    private String salesCount;
    private String address;
    private String shopStatus;// 0 休息 1 营业 2 停运

    public String getShopID() {
        return shopID;
    }

    public void setShopID(String shopID) {
        this.shopID = shopID;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    /**
     * A string like the other fields, so "1200" has to be parsed before it can be compared as a
     * number.
     */
    public String getSalesCount() {
        return salesCount;
    }

    public void setSalesCount(String salesCount) {
        this.salesCount = salesCount;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Returns the raw code string. Callers map "0", "1" and "2" to labels, and any other value
     * passes through unchecked.
     */
    public String getShopStatus() {
        return shopStatus;
    }

    public void setShopStatus(String shopStatus) {
        this.shopStatus = shopStatus;
    }
}
