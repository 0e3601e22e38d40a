/*
 * Holds a cart product-list result: three summary values kept as strings (total, total price and
 * product type count) and a list of per-shop groups of type
 * shoppingCartsearchProductListproductArray. Each getter and setter passes its field straight
 * through with no parsing, so callers must convert the strings themselves before doing any
 * arithmetic.
 */
package com.example.zngkdt.mvp.car.model;

import com.example.zngkdt.framework.model.HttpEntity;

import java.util.List;

public class shoppingCartsearchProductListData extends HttpEntity{
    private String total;
    private String productTotalPrice;
    private String productTypeCount;
    /**
     * Null until setProductArray is called; the list is stored by reference, so later changes to
     * it show through getProductArray.
     */
    private List<shoppingCartsearchProductListproductArray> productArray;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getProductTotalPrice() {
        return productTotalPrice;
    }

    public void setProductTotalPrice(String productTotalPrice) {
        this.productTotalPrice = productTotalPrice;
    }

    public String getProductTypeCount() {
        return productTypeCount;
    }

    public void setProductTypeCount(String productTypeCount) {
        this.productTypeCount = productTypeCount;
    }

    public List<shoppingCartsearchProductListproductArray> getProductArray() {
        return productArray;
    }

    public void setProductArray(List<shoppingCartsearchProductListproductArray> productArray) {
        this.productArray = productArray;
    }

}
