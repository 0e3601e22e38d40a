/*
 * Holds one spec entry as a name and a value name, both strings that are read and written
 * directly; getSpeci on a product row joins these pairs into display text.
 */
package com.example.zngkdt.mvp.car.model;

import com.example.zngkdt.framework.model.HttpEntity;

public class shoppingCartsearchProductListproductSpeci extends HttpEntity{
    private String speciValueName;
    private String speciName;

    public String getSpeciValueName() {
        return speciValueName;
    }

    public void setSpeciValueName(String speciValueName) {
        this.speciValueName = speciValueName;
    }

    public String getSpeciName() {
        return speciName;
    }

    public void setSpeciName(String speciName) {
        this.speciName = speciName;
    }

}
