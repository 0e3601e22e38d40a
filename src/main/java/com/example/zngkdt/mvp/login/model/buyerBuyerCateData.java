/*
 * Adds a list of buyerBuyerCateArray items to HttpEntity, held by reference through a plain getter
 * and setter, and null unless set.
 */
package com.example.zngkdt.mvp.login.model;

import com.example.zngkdt.framework.model.HttpEntity;

import java.util.List;

public class buyerBuyerCateData extends HttpEntity {
   private List<buyerBuyerCateArray> array;

    public List<buyerBuyerCateArray> getArray() {
        return array;
    }

    public void setArray(List<buyerBuyerCateArray> array) {
        this.array = array;
    }
}
