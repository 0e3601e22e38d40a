/*
 * One payment method as offered by the server, with its code, name and hint text, plus a selection
 * flag.
 */
package com.example.zngkdt.mvp.pay.ordinarypay.model;

import com.example.zngkdt.framework.model.HttpEntity;

/**
 * Mvp----支付方式
 */
public class queryaymentTypeArray extends HttpEntity {
    private String paymentTypeCode;// 1 货到付款 2 银行转账 3 在线支付
    private String paymentTypeName;
    private String paymentMessage;// 支付方式提示
    /**
     * The boolean defaults to false, so no method counts as selected until setSelect(true) is
     * called on it; a list of these can mark the buyer's pick this way.
     */
    private boolean isSelect;// 是否选中

    public String getPaymentTypeCode() {
        return paymentTypeCode;
    }

    public void setPaymentTypeCode(String paymentTypeCode) {
        this.paymentTypeCode = paymentTypeCode;
    }

    public String getPaymentTypeName() {
        return paymentTypeName;
    }

    public void setPaymentTypeName(String paymentTypeName) {
        this.paymentTypeName = paymentTypeName;
    }

    public String getPaymentMessage() {
        return paymentMessage;
    }

    public void setPaymentMessage(String paymentMessage) {
        this.paymentMessage = paymentMessage;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
