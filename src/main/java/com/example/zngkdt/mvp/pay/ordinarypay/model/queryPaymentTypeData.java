/*
 * Payload of the payment type query: the offered payment methods plus the product numbers that
 * allow cash on delivery.
 */
package com.example.zngkdt.mvp.pay.ordinarypay.model;

import com.example.zngkdt.framework.model.HttpEntity;

import java.util.List;

public class queryPaymentTypeData extends HttpEntity {
    /**
     * Each entry is one selectable payment method; null until set.
     */
    private List<queryaymentTypeArray> array;
    private List<String> productNos;// 支持货到付款的商品编号

    public List<queryaymentTypeArray> getArray() {
        return array;
    }

    public void setArray(List<queryaymentTypeArray> array) {
        this.array = array;
    }

    public List<String> getProductNos() {
        return productNos;
    }

    public void setProductNos(List<String> productNos) {
        this.productNos = productNos;
    }
}
