/*
 * Bank list response for the payment-voucher upload flow, held as searchBankListBanks items. The
 * list is null until set.
 */
package com.example.zngkdt.mvp.pay.ordinarypay.model;

import com.example.zngkdt.framework.model.HttpEntity;

import java.util.List;

/**
 * Mvp------上传凭证---------查询银行列表，外层结合
 */

public class searchBankListData extends HttpEntity {
    private List<searchBankListBanks> banks;

    public List<searchBankListBanks> getBanks() {
        return banks;
    }

    public void setBanks(List<searchBankListBanks> banks) {
        this.banks = banks;
    }
}
