/*
 * Data holder adding a list of AddressparentIdArray entries to the fields inherited from
 * HttpEntity.
 */
package com.example.zngkdt.framework.tools.weight.address.model;

import com.example.zngkdt.framework.model.HttpEntity;

import java.util.List;

public class AddressparentIdData extends HttpEntity {
    /**
     * Null until setArray runs; the getter hands back this same list object.
     */
    private List<AddressparentIdArray> array;

    public List<AddressparentIdArray> getArray() {
        return array;
    }

    public void setArray(List<AddressparentIdArray> array) {
        this.array = array;
    }
}
