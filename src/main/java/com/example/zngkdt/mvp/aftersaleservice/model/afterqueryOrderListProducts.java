/*
 * One product line of an order offered for after-sales. It combines fields read from the order
 * list with fields filled in for the request: service type, description, identifier codes and
 * picture paths. Every scalar is a String, numbers included, so callers parse them, and both lists
 * stay null until set.
 */
package com.example.zngkdt.mvp.aftersaleservice.model;

import com.example.zngkdt.framework.model.HttpEntity;

import java.util.List;

public class afterqueryOrderListProducts extends HttpEntity {
    private String orderNO;//订单编号
    private String businessID;//供货商ID
    private String productNO;
    private String classID;
    private String productName;
    private String picture;
    /**
     * Price, quantity and available amount are text, so compare them only after parsing: as
     * strings, "10".compareTo("9") is negative, which puts 10 before 9.
     */
    private String unitPrice;//单价
    private String quantity;//数量
    private String canAfterSalesAmount;//可申请售后的数量
    private String isHaveUniqueIdentifier;//1:有唯一标识码
    private String type;//售后类型 1换货 2退货 3维修
    private String describe;//问题描述
    /**
     * One ImeiJson per identifier code of this product.
     */
    private List<ImeiJson> imeiJsons;
    private List<String> picStringList;//图片路径

    public String getOrderNO() {
        return orderNO;
    }

    public void setOrderNO(String orderNO) {
        this.orderNO = orderNO;
    }

    public String getBusinessID() {
        return businessID;
    }

    public void setBusinessID(String businessID) {
        this.businessID = businessID;
    }

    public String getProductNO() {
        return productNO;
    }

    public void setProductNO(String productNO) {
        this.productNO = productNO;
    }

    public String getClassID() {
        return classID;
    }

    public void setClassID(String classID) {
        this.classID = classID;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getCanAfterSalesAmount() {
        return canAfterSalesAmount;
    }

    public void setCanAfterSalesAmount(String canAfterSalesAmount) {
        this.canAfterSalesAmount = canAfterSalesAmount;
    }

    public String getIsHaveUniqueIdentifier() {
        return isHaveUniqueIdentifier;
    }

    public void setIsHaveUniqueIdentifier(String isHaveUniqueIdentifier) {
        this.isHaveUniqueIdentifier = isHaveUniqueIdentifier;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public List<ImeiJson> getImeiJsons() {
        return imeiJsons;
    }

    /**
     * The list is stored as given, and getImeiJsons returns that same list, so changes through
     * either reference are shared.
     */
    public void setImeiJsons(List<ImeiJson> imeiJsons) {
        this.imeiJsons = imeiJsons;
    }

    public List<String> getPicStringList() {
        return picStringList;
    }

    /**
     * Same sharing as the identifier list: the caller's list object is kept and returned as is.
     */
    public void setPicStringList(List<String> picStringList) {
        this.picStringList = picStringList;
    }
}
