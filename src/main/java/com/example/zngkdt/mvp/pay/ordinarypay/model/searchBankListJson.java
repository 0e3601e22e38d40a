/*
 * Response wrapper for the bank list query, carrying a searchBankListData in data next to
 * AllJson's common fields.
 */
package com.example.zngkdt.mvp.pay.ordinarypay.model;

import com.example.zngkdt.framework.model.AllJson;

/**
 * Mvp------查询银行列表
 */
public class searchBankListJson extends AllJson {
    private searchBankListData data;

    public searchBankListData getData() {
        return data;
    }

    public void setData(searchBankListData data) {
        this.data = data;
    }
}
