/*
 * Mutable holder for one order entry with an order number, creation time, business ID, a list of
 * product entries and a return flag. Each field is reached only through its own getter and setter,
 * and none of them checks its value.
 */
package com.example.zngkdt.mvp.aftersaleservice.model;

import com.example.zngkdt.framework.model.HttpEntity;

import java.util.List;

public class afterqueryOrderListArray extends HttpEntity{
    private String orderNO;//订单编号
    private String createTime;//时间
    private String businessID;
    private List<afterqueryOrderListProducts> products;
    /**
     * Held as a String rather than a boolean, so whatever text is set is kept as is and callers
     * must compare it themselves.
     */
    private String isAllowReturn;

    public String getIsAllowReturn() {
        return isAllowReturn;
    }

    public void setIsAllowReturn(String isAllowReturn) {
        this.isAllowReturn = isAllowReturn;
    }

    public String getOrderNO() {
        return orderNO;
    }

    public void setOrderNO(String orderNO) {
        this.orderNO = orderNO;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getBusinessID() {
        return businessID;
    }

    public void setBusinessID(String businessID) {
        this.businessID = businessID;
    }

    public List<afterqueryOrderListProducts> getProducts() {
        return products;
    }

    /**
     * Stores the given reference without copying, so later changes to that list show through
     * getProducts.
     */
    public void setProducts(List<afterqueryOrderListProducts> products) {
        this.products = products;
    }
}
