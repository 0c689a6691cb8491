package com.hz.wzsdk.ui.entity.fission;

/**
 * Data the server sends (or the app sends it), read and written by Gson by field name.
 */
public class FissionWithdrawRequestBean {
    private int withdrawType;
    private double availableWithdrawal;
    private String withdrawnAmount;
    private String bankAccount;
    private String bankAccountIdCard;
    private String bankAccountMobile;
    private String bankAccountNumber;
    private String name;
    private String mobile;
    private String identity;
    private String alipayAccount;

    public void setWithdrawType(int withdrawType) {
        this.withdrawType = withdrawType;
    }

    public int getWithdrawType() {
        return withdrawType;
    }

    public void setAvailableWithdrawal(double availableWithdrawal) {
        this.availableWithdrawal = availableWithdrawal;
    }

    public void setWithdrawnAmount(String withdrawnAmount) {
        this.withdrawnAmount = withdrawnAmount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public void setBankAccountIdCard(String bankAccountIdCard) {
        this.bankAccountIdCard = bankAccountIdCard;
    }

    public void setBankAccountMobile(String bankAccountMobile) {
        this.bankAccountMobile = bankAccountMobile;
    }

    public void setBankAccountNumber(String bankAccountNumber) {
        this.bankAccountNumber = bankAccountNumber;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public void setAlipayAccount(String alipayAccount) {
        this.alipayAccount = alipayAccount;
    }

    public double getAvailableWithdrawal() {
        return availableWithdrawal;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public String getBankAccountIdCard() {
        return bankAccountIdCard;
    }

    public String getBankAccountMobile() {
        return bankAccountMobile;
    }

    public String getBankAccountNumber() {
        return bankAccountNumber;
    }

    public String getWithdrawnAmount() {
        return withdrawnAmount;
    }

    public String getName() {
        return name;
    }

    public String getIdentity() {
        return identity;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAlipayAccount() {
        return alipayAccount;
    }
}
