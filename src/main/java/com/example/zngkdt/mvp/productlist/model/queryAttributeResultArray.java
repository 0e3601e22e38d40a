/*
 * Flat record for one product row, holding every value as a String with its own getter and setter,
 * prices, stock, counts and timestamps included. Setters store input unchecked, so any numeric or
 * date use needs parsing by the caller, and any field left unset stays null.
 */
package com.example.zngkdt.mvp.productlist.model;

import com.example.zngkdt.framework.model.HttpEntity;

public class queryAttributeResultArray extends HttpEntity {
    private String productName;//商品名称
    private String productNO;//商品编号
    /**
     * Price is kept as text, so comparing or summing prices needs parsing first; a value that is
     * not a number passes through here unchanged.
     */
    private String productPrice;//商品价格
    private String appPictureDetail;

    public String getAppPictureDetail() {
        return appPictureDetail;
    }

    public void setAppPictureDetail(String appPictureDetail) {
        this.appPictureDetail = appPictureDetail;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * onSale is a String rather than a boolean, so callers must compare its text; null means it
     * was never set.
     */
    public String getOnSale() {
        return onSale;
    }

    public void setOnSale(String onSale) {
        this.onSale = onSale;
    }

    /**
     * marketPrice is a second price field next to productPrice; the two are stored independently
     * and nothing here checks one against the other.
     */
    public String getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
    }

    public String getAttrID() {
        return attrID;
    }

    public void setAttrID(String attrID) {
        this.attrID = attrID;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * These fields are declared after some of their accessors; Java allows use before declaration
     * in a class body, so the order here does not matter.
     */
    private String createTime;
    private String onSale;
    private String marketPrice;
    private String attrID;
    private String updateTime;
    private String classID;

    public String getClassID() {
        return classID;
    }

    public void setClassID(String classID) {
        this.classID = classID;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getPictureDetail() {
        return pictureDetail;
    }

    public void setPictureDetail(String pictureDetail) {
        this.pictureDetail = pictureDetail;
    }

    public String getBuys() {
        return buys;
    }

    public void setBuys(String buys) {
        this.buys = buys;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBrandID() {
        return brandID;
    }

    public void setBrandID(String brandID) {
        this.brandID = brandID;
    }

    public String getAttrValueID() {
        return attrValueID;
    }

    public void setAttrValueID(String attrValueID) {
        this.attrValueID = attrValueID;
    }

    public String getTemplateID() {
        return templateID;
    }

    public void setTemplateID(String templateID) {
        this.templateID = templateID;
    }

    /**
     * stock, like buys and orders, is a String, so zero, empty and missing values are all possible
     * and must be told apart by the caller.
     */
    public String getStock() {
        return stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public String getShopID() {
        return shopID;
    }

    public void setShopID(String shopID) {
        this.shopID = shopID;
    }

    public String getOrders() {
        return orders;
    }

    public void setOrders(String orders) {
        this.orders = orders;
    }

    /**
     * isValid is text as well, so a validity check needs a string comparison rather than a boolean
     * test.
     */
    public String getIsValid() {
        return isValid;
    }

    public void setIsValid(String isValid) {
        this.isValid = isValid;
    }

    private String image;
    private String pictureDetail;
    private String buys;
    private String id;
    private String brandID;
    private String attrValueID;
    private String templateID;
    private String stock;
    private String shopID;
    private String orders;
    private String isValid;

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductNO() {
        return productNO;
    }

    public void setProductNO(String productNO) {
        this.productNO = productNO;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }
}
