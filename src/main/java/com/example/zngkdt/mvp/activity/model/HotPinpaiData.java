/*
 * Extends HttpEntity with one list of HotPinpaiArray items, which the getter returns and the
 * setter replaces wholesale.
 */
package com.example.zngkdt.mvp.activity.model;

import com.example.zngkdt.framework.model.HttpEntity;

import java.util.List;

public class HotPinpaiData extends HttpEntity {
    /**
     * Holds null until setArray assigns a list.
     */
    private List<HotPinpaiArray> array;

    public List<HotPinpaiArray> getArray() {
        return array;
    }

    public void setArray(List<HotPinpaiArray> array) {
        this.array = array;
    }
}
