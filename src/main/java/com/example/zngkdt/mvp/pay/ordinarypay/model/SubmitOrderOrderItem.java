/*
 * One seller's group within a submitted order: the seller id, that group's freight and buyer
 * remark, and the products bought from that seller. All values are strings or lists as they go
 * into the request, and an empty businessID stands for the platform itself.
 */
package com.example.zngkdt.mvp.pay.ordinarypay.model;

import com.example.zngkdt.framework.model.HttpEntity;

import java.util.List;

/**
 * Mvp----------提交订单，按商家分组的订单项(orderItem)
 */
public class SubmitOrderOrderItem extends HttpEntity {
    private String businessID;// 商家ID，为空代表平台
    private String freight;// 运费
    private String buyerRemark;// 买家留言
    /**
     * Products of this seller group only; null until set.
     */
    private List<SubmitOrderProdductArray> prodductArray;// 商品

    public String getBusinessID() {
        return businessID;
    }

    public void setBusinessID(String businessID) {
        this.businessID = businessID;
    }

    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public String getBuyerRemark() {
        return buyerRemark;
    }

    public void setBuyerRemark(String buyerRemark) {
        this.buyerRemark = buyerRemark;
    }

    public List<SubmitOrderProdductArray> getProdductArray() {
        return prodductArray;
    }

    public void setProdductArray(List<SubmitOrderProdductArray> prodductArray) {
        this.prodductArray = prodductArray;
    }
}
