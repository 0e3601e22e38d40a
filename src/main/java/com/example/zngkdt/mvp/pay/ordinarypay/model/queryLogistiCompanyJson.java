/*
 * Response wrapper for the list of courier and logistics companies, with the payload in a
 * queryLogistiCompanyData held by data.
 */
package com.example.zngkdt.mvp.pay.ordinarypay.model;

import com.example.zngkdt.framework.model.AllJson;

/**
 * MVP---------查询快递物流公司列表
 */
public class queryLogistiCompanyJson extends AllJson {
    private queryLogistiCompanyData data;

    public queryLogistiCompanyData getData() {
        return data;
    }

    public void setData(queryLogistiCompanyData data) {
        this.data = data;
    }
}
