/*
 * Bean whose only own state is the searchProductCountData payload carrying the total; other fields
 * come from AllJson.
 */
package com.example.zngkdt.mvp.shownum.model;

import com.example.zngkdt.framework.model.AllJson;

/**
 * 购物车商品总数
 */
public class searchProductCountJson extends AllJson {
    private searchProductCountData data;

    public searchProductCountData getData() {
        return data;
    }

    public void setData(searchProductCountData data) {
        this.data = data;
    }
}
