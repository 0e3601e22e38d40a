/*
 * One buyer category option, an ID and a display name both kept as strings, used as a list entry
 * in the category reply.
 */
package com.example.zngkdt.mvp.login.model;

import com.example.zngkdt.framework.model.HttpEntity;

public class buyerBuyerCateArray extends HttpEntity {
    private String id;
    private String name;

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
}
