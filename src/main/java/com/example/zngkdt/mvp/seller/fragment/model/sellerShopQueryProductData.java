/*
 * Carries a shop's product query result: several shop detail strings plus a list of goods items
 * whose type comes from the product list model, on an HttpEntity subclass. Each field is a plain
 * reference with a getter and setter pair, with no validation, defaults or copying, so each value
 * is exactly what was last set.
 */
package com.example.zngkdt.mvp.seller.fragment.model;

import com.example.zngkdt.framework.model.HttpEntity;
import com.example.zngkdt.mvp.productlist.model.queryGoodsArray;

import java.util.List;

/**
 * @Description: 商铺商品查询返回的数据类
 */

public class  sellerShopQueryProductData extends HttpEntity {
    private String waiterPhone; //客服电话
    private String shopNotice;//公告
    private String afterSaleDesc;//售后描述
    private String shopName;//店铺名称
    private String sellerIdentification;//商户标识
    private String headerPhone;  // 商户电话

    private List<queryGoodsArray> array;//商品数组

    public String getWaiterPhone() {
        return waiterPhone;
    }

    public void setWaiterPhone(String waiterPhone) {
        this.waiterPhone = waiterPhone;
    }

    public String getShopNotice() {
        return shopNotice;
    }

    public void setShopNotice(String shopNotice) {
        this.shopNotice = shopNotice;
    }

    public String getAfterSaleDesc() {
        return afterSaleDesc;
    }

    public void setAfterSaleDesc(String afterSaleDesc) {
        this.afterSaleDesc = afterSaleDesc;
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

    public String getHeaderPhone() {
        return headerPhone;
    }

    public void setHeaderPhone(String headerPhone) {
        this.headerPhone = headerPhone;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it also change this object;
     * null if never set.
     */
    public List<queryGoodsArray> getArray() {
        return array;
    }

    public void setArray(List<queryGoodsArray> array) {
        this.array = array;
    }
}
