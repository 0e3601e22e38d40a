/*
 * Response entity extending HttpEntity that carries one list of PinpaiArray entries, exposed
 * through a plain getter and setter.
 */
package com.example.zngkdt.mvp.brandindex.model;

import com.example.zngkdt.framework.model.HttpEntity;

import java.util.List;

/**
 * 品牌相关实体类
 */
public class PinpaiData  extends HttpEntity {

    private List<PinpaiArray> array;

    public List<PinpaiArray> getArray() {
        return array;
    }

    public void setArray(List<PinpaiArray> array) {
        this.array = array;
    }
}
