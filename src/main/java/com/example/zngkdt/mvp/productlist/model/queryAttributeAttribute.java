/*
 * Holds one attribute's own name and ID together with the list of queryAttributeAttrValueNames
 * entries under it, forming the middle level of a nested structure whose top is
 * queryAttributeData.
 */
package com.example.zngkdt.mvp.productlist.model;

import com.example.zngkdt.framework.model.HttpEntity;

import java.util.List;

public class queryAttributeAttribute extends HttpEntity {
    private String attrValueNameID;
    private String attrValueName;

    public String getAttrValueNameID() {
        return attrValueNameID;
    }

    public void setAttrValueNameID(String attrValueNameID) {
        this.attrValueNameID = attrValueNameID;
    }

    public String getAttrValueName() {
        return attrValueName;
    }

    public void setAttrValueName(String attrValueName) {
        this.attrValueName = attrValueName;
    }

    /**
     * Returns the stored list itself, so changes made by the caller show up here; it is null until
     * the setter runs.
     */
    public List<queryAttributeAttrValueNames> getAttrValueNames() {
        return attrValueNames;
    }

    public void setAttrValueNames(List<queryAttributeAttrValueNames> attrValueNames) {
        this.attrValueNames = attrValueNames;
    }

    private List<queryAttributeAttrValueNames> attrValueNames;
}
