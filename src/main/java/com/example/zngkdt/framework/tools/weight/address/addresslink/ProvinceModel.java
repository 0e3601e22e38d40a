/*
 * Holds one province's display name, null until setName is called.
 */
package com.example.zngkdt.framework.tools.weight.address.addresslink;

/**
 * 省份数据
 */
public class ProvinceModel {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
