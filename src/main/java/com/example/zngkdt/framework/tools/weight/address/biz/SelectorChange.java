/*
 * Receives the four address levels, in tab order, when picking ends.
 */
package com.example.zngkdt.framework.tools.weight.address.biz;

import com.example.zngkdt.framework.tools.weight.address.model.AddressparentIdArray;

import java.util.List;

public interface SelectorChange {
    void onChange(List<AddressparentIdArray> areaList);
}
