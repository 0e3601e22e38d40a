/*
 * Plain holder for one attribute value, pairing its display name with its ID; both strings start
 * null and the setters store whatever is passed without checking.
 */
package com.example.zngkdt.mvp.productlist.model;

import com.example.zngkdt.framework.model.HttpEntity;

public class queryAttributeAttrValueNames extends HttpEntity {
    private String attrValueName;
    private String attrValueNameID;

    public String getAttrValueName() {
        return attrValueName;
    }

    public void setAttrValueName(String attrValueName) {
        this.attrValueName = attrValueName;
    }

    public String getAttrValueNameID() {
        return attrValueNameID;
    }

    public void setAttrValueNameID(String attrValueNameID) {
        this.attrValueNameID = attrValueNameID;
    }
}
