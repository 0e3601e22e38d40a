/*
 * Extends HttpEntity with one list of showThingArray items, which the getter returns and the
 * setter replaces wholesale.
 */
package com.example.zngkdt.mvp.activity.model;

import com.example.zngkdt.framework.model.HttpEntity;

import java.util.List;

public class showThingData extends HttpEntity {

    private List<showThingArray> array;

    public List<showThingArray> getArray() {
        return array;
    }

    public void setArray(List<showThingArray> array) {
        this.array = array;
    }

}
