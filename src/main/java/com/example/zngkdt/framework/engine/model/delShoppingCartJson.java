/*
 * Request body for removing items from a buyer's cart: the buyer ID and the product numbers to
 * delete, each wrapped in a delShoppingCartproductList.
 */
package com.example.zngkdt.framework.engine.model;

import com.example.zngkdt.framework.model.HttpEntity;

import java.util.List;

public class delShoppingCartJson extends HttpEntity{
    private String buyerID;
    /**
     * Entries to delete; the field stays null until setProductList is called.
     */
    private List<delShoppingCartproductList> productList;

    public String getBuyerID() {
        return buyerID;
    }

    public void setBuyerID(String buyerID) {
        this.buyerID = buyerID;
    }

    public List<delShoppingCartproductList> getProductList() {
        return productList;
    }

    public void setProductList(List<delShoppingCartproductList> productList) {
        this.productList = productList;
    }

}
