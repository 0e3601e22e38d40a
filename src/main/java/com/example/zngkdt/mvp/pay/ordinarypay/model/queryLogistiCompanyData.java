/*
 * Response wrapper for the logistics company list, held as queryLogistiCompanyLogistics items.
 * getLogistics returns null until the list is set.
 */
package com.example.zngkdt.mvp.pay.ordinarypay.model;

import com.example.zngkdt.framework.model.HttpEntity;

import java.util.List;

/**
 * MVP---------查询快递物流公司列表，json对象
 */

public class queryLogistiCompanyData extends HttpEntity {
    private List<queryLogistiCompanyLogistics> logistics;

    public List<queryLogistiCompanyLogistics> getLogistics() {
        return logistics;
    }

    public void setLogistics(List<queryLogistiCompanyLogistics> logistics) {
        this.logistics = logistics;
    }
}
