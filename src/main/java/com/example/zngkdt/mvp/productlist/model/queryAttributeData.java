/*
 * Top level of the attribute data, holding a brands list and a list of queryAttributeAttribute
 * entries.
 */
package com.example.zngkdt.mvp.productlist.model;

import com.example.zngkdt.framework.model.HttpEntity;

import java.util.List;

public class queryAttributeData extends HttpEntity {
    private List<queryAttributeBrands> brands;

    public List<queryAttributeBrands> getBrands() {
        return brands;
    }

    public void setBrands(List<queryAttributeBrands> brands) {
        this.brands = brands;
    }

    public List<queryAttributeAttribute> getAttribute() {
        return Attribute;
    }

    /**
     * The parameter differs from the field only by case, so no this. is needed to reach the field.
     */
    public void setAttribute(List<queryAttributeAttribute> attribute) {
        Attribute = attribute;
    }

    private List<queryAttributeAttribute> Attribute;
}
