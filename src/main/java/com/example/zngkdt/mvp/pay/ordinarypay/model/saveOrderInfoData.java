/*
 * Payload returned after an order is submitted: the created order number or numbers, the order
 * type, a payment countdown, and totals for price, freight, product kinds and item count. All
 * values are strings as sent.
 */
package com.example.zngkdt.mvp.pay.ordinarypay.model;

import com.example.zngkdt.framework.model.HttpEntity;

public class saveOrderInfoData extends HttpEntity {
    /**
     * When several orders are created the numbers arrive comma separated, as in "A,B"; split on
     * commas to get each one.
     */
    private String orderNO;// 订单号，多个以逗号分隔
    private String orderType;
    private String timer;// 倒计时
    private String totalPrice;// 总价
    private String freight;// 运费
    /**
     * type counts distinct products and number counts pieces; e.g. two of one product and one of
     * another gives type 2 and number 3.
     */
    private String type;// 商品种类数
    private String number;// 商品件数

    public String getOrderNO() {
        return orderNO;
    }

    public void setOrderNO(String orderNO) {
        this.orderNO = orderNO;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getTimer() {
        return timer;
    }

    public void setTimer(String timer) {
        this.timer = timer;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
