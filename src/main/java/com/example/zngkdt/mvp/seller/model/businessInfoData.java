/*
 * Bean for a seller's shop profile. It holds the shop's name, seller tag, phone, area, address,
 * online time and remark as strings, and nests the qualification images in a
 * businessInfoAptitudeImage. Nothing is parsed or checked: each getter returns exactly what its
 * setter stored, or null if nothing was stored.
 */
package com.example.zngkdt.mvp.seller.model;

import com.example.zngkdt.framework.model.HttpEntity;

public class businessInfoData extends HttpEntity {
    private String shopName;
    private String sellerIdentification;
    private String headerPhone;
    private String areaName;
    private String address;
    private String onlineTime;
    private String remark;
    private businessInfoAptitudeImage aptitudeImage;// 资质图片

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getSellerIdentification() {
        return sellerIdentification;
    }

    public void setSellerIdentification(String sellerIdentification) {
        this.sellerIdentification = sellerIdentification;
    }

    public String getHeaderPhone() {
        return headerPhone;
    }

    public void setHeaderPhone(String headerPhone) {
        this.headerPhone = headerPhone;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * A plain String, so the date or time format is whatever the setter received.
     */
    public String getOnlineTime() {
        return onlineTime;
    }

    public void setOnlineTime(String onlineTime) {
        this.onlineTime = onlineTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Null until set, so callers check it before reading the images inside.
     */
    public businessInfoAptitudeImage getAptitudeImage() {
        return aptitudeImage;
    }

    public void setAptitudeImage(businessInfoAptitudeImage aptitudeImage) {
        this.aptitudeImage = aptitudeImage;
    }
}
