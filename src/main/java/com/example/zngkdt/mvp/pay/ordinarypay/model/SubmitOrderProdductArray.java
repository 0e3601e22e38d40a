/*
 * One entry of an order's commodity array: product ID, quantity, unit price and seller ID. All
 * four are kept as strings and returned as set, with no parsing or checks.
 */
package com.example.zngkdt.mvp.pay.ordinarypay.model;

import com.example.zngkdt.framework.model.HttpEntity;

/**
 * Mvp----------数据源类，提交订单生成，封装订单commodityArr的实体类型
 * 商品ID
 * *购买数量
 * *商家ID，平台ID为空
 */

public class SubmitOrderProdductArray extends HttpEntity {
    /**
     * No line total is computed here; unit price and quantity are independent strings.
     */
    private String unitPrice;//String),
    private String productNO;//   (String   商品ID
    private String quantity;//   (String   购买数量
    /**
     * An empty value marks a platform product, not a missing seller, so callers must not treat it
     * as an error.
     */
    private String businessID;//  (String    是否可用为空    商家ID，平台ID为空

    public String getProductNO() {
        return productNO;
    }

    public void setProductNO(String productNO) {
        this.productNO = productNO;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getBusinessID() {
        return businessID;
    }

    public void setBusinessID(String businessID) {
        this.businessID = businessID;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }
}
