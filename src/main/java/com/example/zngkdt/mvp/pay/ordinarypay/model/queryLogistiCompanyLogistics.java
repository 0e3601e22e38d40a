/*
 * One logistics company in the company list: an id, a display name, and a flag for cash on
 * delivery support, all as strings.
 */
package com.example.zngkdt.mvp.pay.ordinarypay.model;

import com.example.zngkdt.framework.model.HttpEntity;

/**
 * MVP---------物流公司
 */
public class queryLogistiCompanyLogistics extends HttpEntity {
    private String id;
    private String logisticsName;// 物流名称
    /**
     * Kept as a String, so compare it with the server's value rather than treating it as a
     * boolean.
     */
    private String isDelivery;// 是否支持货到付款

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLogisticsName() {
        return logisticsName;
    }

    public void setLogisticsName(String logisticsName) {
        this.logisticsName = logisticsName;
    }

    public String getIsDelivery() {
        return isDelivery;
    }

    public void setIsDelivery(String isDelivery) {
        this.isDelivery = isDelivery;
    }
}
