/*
 * Bean whose only own state is the queryAttributeData payload of filter conditions; other fields
 * come from AllJson.
 */
package com.example.zngkdt.mvp.productlist.model;

import com.example.zngkdt.framework.model.AllJson;

/**
 * 商品筛选条件
 */
public class queryAttributeJson extends AllJson {
    private queryAttributeData data;

    public queryAttributeData getData() {
        return data;
    }

    public void setData(queryAttributeData data) {
        this.data = data;
    }
}
