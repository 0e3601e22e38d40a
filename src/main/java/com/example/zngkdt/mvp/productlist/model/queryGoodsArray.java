/*
 * Bean for one product in a product list, holding its ids, name and title, price, sales, model,
 * seller and shop data, province and up to five pictures. Every value is a String stored exactly
 * as set, prices and counts included, with no parsing or checking. Callers convert numbers
 * themselves, and any field not set stays null.
 */
package com.example.zngkdt.mvp.productlist.model;

import com.example.zngkdt.framework.model.HttpEntity;

/**
 * 商品
 */
public class queryGoodsArray extends HttpEntity {
    /**
     * Product number. It is kept apart from typeID, which holds the model.
     */
    private String productNO;
    private String productName;// 商品名称
    private String title;
    private String productPrice;// 商品价格
    private String salesAmount;// 已售
    private String typeID;// 型号
    private String businessID;// 商家ID
    private String shopName;// 店铺名称
    private String sellerIdentification;// 商户标识
    private String provinceID;
    /**
     * Main picture. picture2 to picture5 are separate fields rather than a list, so each is read
     * on its own, and any of them may be null.
     */
    private String defPicture;
    private String picture2;
    private String picture3;
    private String picture4;
    private String picture5;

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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Gives back the stored text untouched: "99.00" stays "99.00", so rounding and display format
     * are left to the caller.
     */
    public String getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }

    /**
     * A string such as "120" that must be parsed before any sum or comparison by size.
     */
    public String getSalesAmount() {
        return salesAmount;
    }

    public void setSalesAmount(String salesAmount) {
        this.salesAmount = salesAmount;
    }

    public String getTypeID() {
        return typeID;
    }

    public void setTypeID(String typeID) {
        this.typeID = typeID;
    }

    public String getBusinessID() {
        return businessID;
    }

    public void setBusinessID(String businessID) {
        this.businessID = businessID;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getSellerIdentification() {
        return sellerIdentification;
    }

    public void setSellerIdentification(String sellerIdentification) {
        this.sellerIdentification = sellerIdentification;
    }

    public String getProvinceID() {
        return provinceID;
    }

    public void setProvinceID(String provinceID) {
        this.provinceID = provinceID;
    }

    public String getDefPicture() {
        return defPicture;
    }

    public void setDefPicture(String defPicture) {
        this.defPicture = defPicture;
    }

    public String getPicture2() {
        return picture2;
    }

    public void setPicture2(String picture2) {
        this.picture2 = picture2;
    }

    public String getPicture3() {
        return picture3;
    }

    public void setPicture3(String picture3) {
        this.picture3 = picture3;
    }

    public String getPicture4() {
        return picture4;
    }

    public void setPicture4(String picture4) {
        this.picture4 = picture4;
    }

    public String getPicture5() {
        return picture5;
    }

    public void setPicture5(String picture5) {
        this.picture5 = picture5;
    }
}
