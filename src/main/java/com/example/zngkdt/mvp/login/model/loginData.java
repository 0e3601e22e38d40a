/*
 * Profile returned after login. It covers the user ID, the operations centre, the shop type, the
 * legal representative and a phone, the account name, and a property code for individual versus
 * enterprise. It also holds the address split into province, city, county, street and detail.
 * Every field is a string with plain accessors, so codes such as property and shopType are
 * compared as text by whoever reads them.
 */
package com.example.zngkdt.mvp.login.model;

import com.example.zngkdt.framework.model.HttpEntity;

public class loginData extends HttpEntity {
    private String userID;
    private String operCenterID;//运营中心ID
    private String shopType;//店铺类型
    /**
     * Phone number paired with the header field.
     */
    private String headerPhone;
    private String header;//法定代表人
    private String name;
    /**
     * Compared as text, so "0" and "1" have to be matched as strings.
     */
    private String property;//0:个体 1:企业
    /**
     * The address levels carry names only, with no region IDs, unlike the delivery address
     * entries.
     */
    private String provinceName;
    private String cityName;
    private String countyName;
    private String streetName;
    private String address;

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getOperCenterID() {
        return operCenterID;
    }

    public void setOperCenterID(String operCenterID) {
        this.operCenterID = operCenterID;
    }

    public String getShopType() {
        return shopType;
    }

    public void setShopType(String shopType) {
        this.shopType = shopType;
    }

    public String getHeaderPhone() {
        return headerPhone;
    }

    public void setHeaderPhone(String headerPhone) {
        this.headerPhone = headerPhone;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the raw code; a value other than 0 or 1 passes through unchecked.
     */
    public String getProperty() {
        return property;
    }

    public void setProperty(String property) {
        this.property = property;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCountyName() {
        return countyName;
    }

    public void setCountyName(String countyName) {
        this.countyName = countyName;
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
}
