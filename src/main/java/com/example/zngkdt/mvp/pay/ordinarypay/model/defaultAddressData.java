/*
 * Response for the buyer's default address. It pairs an addressListArray from the delivery-address
 * module with buyer details. Each part stays null until its setter is called.
 */
package com.example.zngkdt.mvp.pay.ordinarypay.model;

import com.example.zngkdt.framework.model.HttpEntity;
import com.example.zngkdt.mvp.deliveryaddress.model.addressListArray;

/**
 * Mvp----获取买家默认地址Json对象，
 */

public class defaultAddressData extends HttpEntity {

    private addressListArray address;
    private mymsearchAddressBuyerInfo buyerInfo;

    public mymsearchAddressBuyerInfo getBuyerInfo() {
        return buyerInfo;
    }

    public void setBuyerInfo(mymsearchAddressBuyerInfo buyerInfo) {
        this.buyerInfo = buyerInfo;
    }

    public addressListArray getAddress() {
        return address;
    }

    public void setAddress(addressListArray address) {
        this.address = address;
    }
}
