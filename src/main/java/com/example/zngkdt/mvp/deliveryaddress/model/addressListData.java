/*
 * Holds the list of addresses carried by a response, as an HttpEntity subclass with one list
 * property.
 */
package com.example.zngkdt.mvp.deliveryaddress.model;

import com.example.zngkdt.framework.model.HttpEntity;

import java.util.List;

public class addressListData extends HttpEntity {
    /**
     * Stays null until setArray assigns it.
     */
    private List<addressListArray> array;

    public List<addressListArray> getArray() {
        return array;
    }

    public void setArray(List<addressListArray> array) {
        this.array = array;
    }
}
