/*
 * Wraps a list of after-sale entries. The field has no initializer, so getArray returns null until
 * setArray is called.
 */
package com.example.zngkdt.mvp.aftersaleservice.model;

import com.example.zngkdt.framework.model.HttpEntity;

import java.util.List;

public class queryAfterSalesListData extends HttpEntity{
    private List<queryAfterSalesListArray> array;

    public List<queryAfterSalesListArray> getArray() {
        return array;
    }

    public void setArray(List<queryAfterSalesListArray> array) {
        this.array = array;
    }
}
