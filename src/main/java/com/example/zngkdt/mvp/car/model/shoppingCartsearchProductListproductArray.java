/*
 * Holds one shop's group within a cart product list. It keeps the shop name, sell range, province
 * id, status, the shop's total price and total as strings, the shop's product rows and a selection
 * flag. Every accessor reads or writes its field directly, with no conversion or checks.
 */
package com.example.zngkdt.mvp.car.model;

import com.example.zngkdt.framework.model.HttpEntity;

import java.util.List;

public class shoppingCartsearchProductListproductArray extends HttpEntity{
    private String shopName;
    private String sellRange;
    private String shopProvinceId;
    private String shopStatus;
    private String shopTotalPrice;
    private String shopTotal;
    /**
     * Starts true, so a newly built group counts as selected until setOuterisCheck(false) is
     * called. It is a separate field from the outerIsCheck flag on each product row, and nothing
     * here keeps the two in step.
     */
    private boolean outerisCheck=true;
    /**
     * Null until setProductData is called; the list is stored by reference, so changes made to it
     * later are seen through getProductData.
     */
    private List<shoppingCartsearchProductListproductProductData> productData;

    public String getSellRange() {
        return sellRange;
    }

    public void setSellRange(String sellRange) {
        this.sellRange = sellRange;
    }

    public String getShopProvinceId() {
        return shopProvinceId;
    }

    public void setShopProvinceId(String shopProvinceId) {
        this.shopProvinceId = shopProvinceId;
    }

    public String getShopStatus() {
        return shopStatus;
    }

    public void setShopStatus(String shopStatus) {
        this.shopStatus = shopStatus;
    }

    public String getShopTotalPrice() {
        return shopTotalPrice;
    }

    public void setShopTotalPrice(String shopTotalPrice) {
        this.shopTotalPrice = shopTotalPrice;
    }

    public String getShopTotal() {
        return shopTotal;
    }

    public void setShopTotal(String shopTotal) {
        this.shopTotal = shopTotal;
    }

    public boolean isOuterisCheck() {
        return outerisCheck;
    }

    public void setOuterisCheck(boolean outerisCheck) {
        this.outerisCheck = outerisCheck;
    }

    public List<shoppingCartsearchProductListproductProductData> getProductData() {
        return productData;
    }

    public void setProductData(List<shoppingCartsearchProductListproductProductData> productData) {
        this.productData = productData;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }
}
