/*
 * One row of the after-sales list. It carries the service number, apply time, product, type,
 * quantity and status text, then an operate-status code that decides which actions are offered,
 * then the merchant's name, phone and address. Every field is a string with plain getters and
 * setters, so any numeric meaning is left to whoever reads them.
 */
package com.example.zngkdt.mvp.aftersaleservice.model;

import com.example.zngkdt.framework.model.HttpEntity;

public class queryAfterSalesListArray extends HttpEntity {
    private String afterSalesNO;//服务单号
    private String createTime;//申请时间
    private String productName;
    private String typeDesc;//类型
    /**
     * Quantity is stored as text, so callers must parse it before doing any arithmetic with it.
     */
    private String amount;//数量
    private String statusDesc;
    /**
     * The code is compared as a string, for example "2" by equality. One code can enable several
     * actions: by the listed sets, "2" allows both cancelling and shipping.
     */
    private String operateStatus;//1,2,3可取消 2可发货 7可确认收货
    /**
     * The merchant contact fields travel inside each row and are not looked up separately.
     */
    private String businessName;
    private String businessPhone;
    private String businessAddress;

    public String getAfterSalesNO() {
        return afterSalesNO;
    }

    public void setAfterSalesNO(String afterSalesNO) {
        this.afterSalesNO = afterSalesNO;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getTypeDesc() {
        return typeDesc;
    }

    public void setTypeDesc(String typeDesc) {
        this.typeDesc = typeDesc;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    /**
     * Returns the raw code string unchanged, and the caller decides what it allows.
     */
    public String getOperateStatus() {
        return operateStatus;
    }

    public void setOperateStatus(String operateStatus) {
        this.operateStatus = operateStatus;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public String getBusinessPhone() {
        return businessPhone;
    }

    public void setBusinessPhone(String businessPhone) {
        this.businessPhone = businessPhone;
    }

    public String getBusinessAddress() {
        return businessAddress;
    }

    public void setBusinessAddress(String businessAddress) {
        this.businessAddress = businessAddress;
    }
}
