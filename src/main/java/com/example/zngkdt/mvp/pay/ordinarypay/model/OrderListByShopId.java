/*
 * Groups one shop's share of an order: seller ID, shop name, buyer remark, total price, freight,
 * item count and its cart products. It serves both as order-submission data and as a list row
 * source. Amounts and counts stay strings exactly as set, and only the remark getter changes its
 * value on read.
 */
package com.example.zngkdt.mvp.pay.ordinarypay.model;

import com.example.zngkdt.framework.model.HttpEntity;
import com.example.zngkdt.framework.tools.StringUtil;
import com.example.zngkdt.mvp.car.model.shoppingCartsearchProductListproductProductData;

import java.util.List;

/**
 * 根据店铺ID组装好的订单订单数据集合，以便于提交使用，同时也是ListView的数据源
 */

public class OrderListByShopId extends HttpEntity {
    private String businessID;//  String  是否可⽤用为空）商家ID，为空代表平台商品
    private String shopName;//String  店铺名字
    private String remaker;//  String  商家备注
    private String totalPrice;//    String  总价
    private String feight;//   String  运费
    private String num;   //String  总商品数量
    private List<shoppingCartsearchProductListproductProductData> data;
    /**
     * Platform flag, false unless setPlatfrom is called. It is set separately from businessID, so
     * nothing here keeps the flag in step with an empty businessID.
     */
    private boolean isPlatfrom = false;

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

    public String getRemaker() {
        // Turns a null or empty remark into "", so callers can show or submit it without a null
        // check. For example, a remark that was never set reads back as "".
        return StringUtil.isNullOrEmpty(remaker) ? "" : remaker;
    }
    public boolean isPlatfrom() {
        return isPlatfrom;
    }

    public void setPlatfrom(boolean platfrom) {
        isPlatfrom = platfrom;
    }

    public void setRemaker(String remaker) {
        this.remaker = remaker;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getFeight() {
        return feight;
    }

    public void setFeight(String feight) {
        this.feight = feight;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public List<shoppingCartsearchProductListproductProductData> getData() {
        return data;
    }

    public void setData(List<shoppingCartsearchProductListproductProductData> data) {
        this.data = data;
    }
}
