/*
 * Serializable holder for a list of cart products. WriteOrderAdapterPresenter puts it in a bundle
 * under "data" for DetailedListATY.
 */
package com.example.zngkdt.mvp.pay.ordinarypay.model;

import com.example.zngkdt.framework.model.HttpEntity;
import com.example.zngkdt.mvp.car.model.shoppingCartsearchProductListproductProductData;

import java.util.List;

/**
 * Mvp-----商品数量Aty数据源类，
 */

public class DetailedListJson extends HttpEntity {

    /**
     * Holds the list reference exactly as passed to setData, with no copy, and is null before that
     * call.
     */
    private List<shoppingCartsearchProductListproductProductData> data;

    public List<shoppingCartsearchProductListproductProductData> getData() {
        return data;
    }

    public void setData(List<shoppingCartsearchProductListproductProductData> data) {
        this.data = data;
    }
}
