/*
 * One brand entry, made of a display name and an ID, both kept as strings.
 */
package com.example.zngkdt.mvp.brandindex.model;

import com.example.zngkdt.framework.model.HttpEntity;

/**
 * 同一首字母下的品牌
 */
public class SortModelArray extends HttpEntity {
    private String name;
    /**
     * The ID is a string passed on as-is; no format is checked here.
     */
    private String brandID;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBrandID() {
        return brandID;
    }

    public void setBrandID(String brandID) {
        this.brandID = brandID;
    }
}
