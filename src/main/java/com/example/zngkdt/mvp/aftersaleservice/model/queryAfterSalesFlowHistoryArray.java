/*
 * One step in an after-sales flow history, holding a status description and the time that step was
 * reached.
 */
package com.example.zngkdt.mvp.aftersaleservice.model;

import com.example.zngkdt.framework.model.HttpEntity;

public class queryAfterSalesFlowHistoryArray extends HttpEntity {
    private String statusDesc;
    /**
     * Kept as a plain string, so no date parsing, validation or ordering of steps happens here.
     */
    private String operateTime;

    public String getStatusDesc() {
        return statusDesc;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    public String getOperateTime() {
        return operateTime;
    }

    public void setOperateTime(String operateTime) {
        this.operateTime = operateTime;
    }
}
