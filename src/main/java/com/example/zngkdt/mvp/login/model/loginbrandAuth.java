/*
 * Adds a list of loginbrandAuthArray items to HttpEntity, held by reference through a plain getter
 * and setter, and null unless set.
 */
package com.example.zngkdt.mvp.login.model;

import com.example.zngkdt.framework.model.HttpEntity;

import java.util.List;

public class loginbrandAuth extends HttpEntity {
  private List<loginbrandAuthArray> array;

    public List<loginbrandAuthArray> getArray() {
        return array;
    }

    public void setArray(List<loginbrandAuthArray> array) {
        this.array = array;
    }
}
