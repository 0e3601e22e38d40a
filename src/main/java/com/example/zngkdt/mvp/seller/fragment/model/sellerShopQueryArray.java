/*
 * Bean for one product tile in a shop's promotion area. It holds number, name, price and picture
 * as strings, plus a location string that decides where the tile goes.
 */
package com.example.zngkdt.mvp.seller.fragment.model;

import com.example.zngkdt.framework.model.HttpEntity;

/**
 * @Description: 商铺活动/热销商品
 */
public class sellerShopQueryArray extends HttpEntity {
    private String location;// 1 轮播 2/3/4 三图
    private String productNO;
    private String productName;
    private String productPrice;
    private String picture;

    /**
     * Returns the raw string, so callers compare text such as "1" rather than ints, and any other
     * value passes through unchecked.
     */
    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getProductNO() {
        return productNO;
    }

    public void setProductNO(String productNO) {
        this.productNO = productNO;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }
}
