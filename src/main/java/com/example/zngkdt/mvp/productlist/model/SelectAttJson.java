/*
 * Bean for one chosen filter condition: its id and display name, plus a flag that marks a brand
 * condition apart from any other attribute condition. All three are set and returned as given.
 */
package com.example.zngkdt.mvp.productlist.model;

import com.example.zngkdt.framework.model.HttpEntity;

/**
 * 筛选中选中的条件
 */
public class SelectAttJson extends HttpEntity {
    private String id;
    private String name;
    private boolean isBrand;// 是否品牌

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isBrand() {
        return isBrand;
    }

    public void setBrand(boolean brand) {
        isBrand = brand;
    }
}
