/*
 * Wraps a list of businessBrandArray records: setArray stores the given list reference and
 * getArray returns it, or null if it was never set.
 */
package com.example.zngkdt.mvp.seller.model;

import com.example.zngkdt.framework.model.HttpEntity;

import java.util.List;

public class businessBrandData extends HttpEntity {

    private List<businessBrandArray> array;

    public List<businessBrandArray> getArray() {
        return array;
    }

    public void setArray(List<businessBrandArray> array) {
        this.array = array;
    }
}
