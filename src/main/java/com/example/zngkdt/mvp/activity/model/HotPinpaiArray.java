/*
 * One hot-brand entry carrying only its name, null until set.
 */
package com.example.zngkdt.mvp.activity.model;

import com.example.zngkdt.framework.model.HttpEntity;

public class HotPinpaiArray extends HttpEntity {
    private String name;//品牌名称

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
