/*
 * One bank account entry from the bank list: an id, the bank name, the account number and the
 * account holder's name.
 */
package com.example.zngkdt.mvp.pay.ordinarypay.model;

import com.example.zngkdt.framework.model.HttpEntity;

/**
 * Mvp------银行
 */
public class searchBankListBanks extends HttpEntity {
    /**
     * bankID identifies the entry; bank, account and accountName are the values to display.
     */
    private String bankID;
    private String bank;// 银行
    private String account;// 账号
    private String accountName;// 户名

    public String getBankID() {
        return bankID;
    }

    public void setBankID(String bankID) {
        this.bankID = bankID;
    }

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }
}
