/*
 * HTTP entity carrying a list of queryShopArray entries in array, filled and read only through its
 * setter and getter.
 */
package com.example.zngkdt.mvp.supplier.model;

import com.example.zngkdt.framework.model.HttpEntity;

import java.util.List;

public class queryShopData extends HttpEntity {
    private List<queryShopArray> array;

    public List<queryShopArray> getArray() {
        return array;
    }

    public void setArray(List<queryShopArray> array) {
        this.array = array;
    }
}
