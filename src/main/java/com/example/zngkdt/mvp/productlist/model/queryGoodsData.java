/*
 * Bean wrapping the list of queryGoodsArray products. The setter stores the given list itself and
 * the getter returns that same list, which is null until set.
 */
package com.example.zngkdt.mvp.productlist.model;

import com.example.zngkdt.framework.model.HttpEntity;

import java.util.List;

public class queryGoodsData extends HttpEntity {
    private List<queryGoodsArray> array;

    public List<queryGoodsArray> getArray() {
        return array;
    }

    public void setArray(List<queryGoodsArray> array) {
        this.array = array;
    }
}
