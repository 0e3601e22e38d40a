/*
 * One saved delivery address. It holds an ID, the receiver and a mobile phone, then a four-level
 * region path of province, city, county and street, with each level carried as both an ID and a
 * name. It also holds the free-text detail address and a default flag. All values are strings with
 * plain accessors, so nothing here checks that an ID matches its name.
 */
package com.example.zngkdt.mvp.deliveryaddress.model;

import com.example.zngkdt.framework.model.HttpEntity;

public class addressListArray extends HttpEntity {
    /**
     * Server-side ID of this address record.
     */
    private String id;
    private String receiver;//收货人
    private String mobilePhone;
    /**
     * Each region level pairs an ID with its display name. The two are set separately, so a caller
     * who changes one must update the other.
     */
    private String provinceID;
    private String provinceName;
    private String cityID;
    private String cityName;
    private String countyID;
    private String countyName;
    /**
     * The street is the finest level of the region path, below the county.
     */
    private String streetID;
    private String streetName;
    private String address;//详细地址
    /**
     * Kept as text, so callers test it against the string "1" and not a boolean.
     */
    private String isDefault;//1:默认地址

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getReceiver() {
        return receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getProvinceID() {
        return provinceID;
    }

    public void setProvinceID(String provinceID) {
        this.provinceID = provinceID;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityID() {
        return cityID;
    }

    public void setCityID(String cityID) {
        this.cityID = cityID;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCountyID() {
        return countyID;
    }

    public void setCountyID(String countyID) {
        this.countyID = countyID;
    }

    public String getCountyName() {
        return countyName;
    }

    public void setCountyName(String countyName) {
        this.countyName = countyName;
    }

    public String getStreetID() {
        return streetID;
    }

    public void setStreetID(String streetID) {
        this.streetID = streetID;
    }

    public String getStreetName() {
        return streetName;
    }

    public void setStreetName(String streetName) {
        this.streetName = streetName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Returns the raw flag string with no conversion to a boolean.
     */
    public String getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }
}
