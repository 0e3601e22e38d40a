/*
 * Wraps a list of order entries in one object. The field has no initializer, so getArray returns
 * null until setArray runs.
 */
package com.example.zngkdt.mvp.aftersaleservice.model;

import com.example.zngkdt.framework.model.HttpEntity;

import java.util.List;

public class afterqueryOrderListData extends HttpEntity{
    private List<afterqueryOrderListArray> array;

    public List<afterqueryOrderListArray> getArray() {
        return array;
    }

    public void setArray(List<afterqueryOrderListArray> array) {
        this.array = array;
    }
}
