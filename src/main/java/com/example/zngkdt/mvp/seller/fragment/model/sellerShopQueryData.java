/*
 * Carries a shop query result as two lists of the same item type, each stored by reference through
 * plain accessors on an HttpEntity subclass.
 */
package com.example.zngkdt.mvp.seller.fragment.model;

import com.example.zngkdt.framework.model.HttpEntity;

import java.util.List;

/**
 * @Description: 商铺查询返回的数据类
 */

public class sellerShopQueryData extends HttpEntity {
    private List<sellerShopQueryArray> array;

    /**
     * Starts null and stays null until setHotProduct is called; the getter does no null check.
     */
    private List<sellerShopQueryArray> hotProduct;

    public List<sellerShopQueryArray> getArray() {
        return array;
    }

    public void setArray(List<sellerShopQueryArray> array) {
        this.array = array;
    }


    public List<sellerShopQueryArray> getHotProduct() {
        return hotProduct;
    }

    public void setHotProduct(List<sellerShopQueryArray> hotProduct) {
        this.hotProduct = hotProduct;
    }
}
