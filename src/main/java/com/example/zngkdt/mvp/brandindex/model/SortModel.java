/*
 * Entity extending HttpEntity that pairs a brand's name and ID with a delivery flag, a sort-letter
 * string and a nested list of SortModelArray entries. Only the delivery getter does more than pass
 * values through.
 */
package com.example.zngkdt.mvp.brandindex.model;

import com.example.zngkdt.framework.model.HttpEntity;
import com.example.zngkdt.framework.tools.StringUtil;

import java.util.List;

/**
 *  转为首字符的数据model
 */
public class SortModel extends HttpEntity {
    private String name;
    private String brandID;
    private String isDelivery;           
    private String sortLetters;
    private List<SortModelArray> array;

    /**
     * Normalises lazily: a value that StringUtil.isNullOrEmpty flags is overwritten in the field
     * with an empty string, so this getter changes the object's state on first read.
     */
    public String getIsDelivery() {
        if(StringUtil.isNullOrEmpty(isDelivery)){
            isDelivery = "";
        }
        return isDelivery;
    }

    public void setIsDelivery(String isDelivery) {
        this.isDelivery = isDelivery;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<SortModelArray> getArray() {
        return array;
    }

    public void setArray(List<SortModelArray> array) {
        this.array = array;
    }

    public String getBrandID() {
        return brandID;
    }

    public void setBrandID(String brandID) {
        this.brandID = brandID;
    }

    public String getSortLetters() {
        return sortLetters;
    }
    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
