/*
 * Wraps a list of businessInfoAptitudeImageArray items as an HttpEntity. The list is null until
 * setArray stores a reference, which getArray then returns unchanged.
 */
package com.example.zngkdt.mvp.seller.model;

import com.example.zngkdt.framework.model.HttpEntity;

import java.util.List;

public class businessInfoAptitudeImage extends HttpEntity{
    private List<businessInfoAptitudeImageArray> array;

    public List<businessInfoAptitudeImageArray> getArray() {
        return array;
    }

    public void setArray(List<businessInfoAptitudeImageArray> array) {
        this.array = array;
    }
}
