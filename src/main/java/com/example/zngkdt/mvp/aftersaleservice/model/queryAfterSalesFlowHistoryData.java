/*
 * Holds a status description, a close remark, a reject remark and a list of history entries, each
 * with a plain getter and setter.
 */
package com.example.zngkdt.mvp.aftersaleservice.model;

import com.example.zngkdt.framework.model.HttpEntity;

import java.util.List;

public class queryAfterSalesFlowHistoryData extends HttpEntity{
    /**
     * No field has a default value and no setter checks its input, so any of the four may be null
     * and readers must handle that.
     */
    private  String statusDesc;
    private String closeRemark;
    private String rejectRemark;
    private List<queryAfterSalesFlowHistoryArray> array;

    public String getCloseRemark() {
        return closeRemark;
    }

    public void setCloseRemark(String closeRemark) {
        this.closeRemark = closeRemark;
    }

    public String getRejectRemark() {
        return rejectRemark;
    }

    public void setRejectRemark(String rejectRemark) {
        this.rejectRemark = rejectRemark;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    public List<queryAfterSalesFlowHistoryArray> getArray() {
        return array;
    }

    /**
     * Keeps the caller's list reference rather than a copy.
     */
    public void setArray(List<queryAfterSalesFlowHistoryArray> array) {
        this.array = array;
    }
}
