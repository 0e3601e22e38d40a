/*
 * Page of shop goods from the server: the total count as a string, plus a list of goods items that
 * reuse the product-list model.
 */
package com.example.zngkdt.mvp.seller.fragment.model;

import com.example.zngkdt.framework.model.HttpEntity;
import com.example.zngkdt.mvp.productlist.model.queryGoodsArray;

import java.util.List;

public class queryShopStoreData extends HttpEntity {
    private String total;// 商品总数
    private List<queryGoodsArray> array;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public List<queryGoodsArray> getArray() {
        return array;
    }

    public void setArray(List<queryGoodsArray> array) {
        this.array = array;
    }
}
