/*
 * Holds, as a plain serializable value object, the figures a withdrawal screen reads for one
 * account. These are balances and per-channel withdrawable amounts, minimum and maximum limits,
 * and commission rates and fees for the WeChat, Alipay and bank channels, along with integer
 * authorisation fields per channel and the payee's account and identity strings. No method
 * computes or checks anything: each getter returns its field as last set and each setter stores
 * its argument unchanged, so every value comes from whoever fills the object. Unset doubles read
 * 0.0, ints read 0 and Strings read null.
 */
package com.hz.wzsdk.ui.entity.fission;

import java.io.Serializable;

/**
 * Implements Serializable with no custom hooks, so default serialization writes every field below,
 * including the account number, mobile and id-card strings, into any serialized copy of the
 * object.
 */
public class FissionApplyWithdrawBean implements Serializable{

    /**
     * Rates are stored exactly as received and no method here applies them to an amount. Whether a
     * rate such as 0.06 or 6.0 means six percent is therefore settled by the code that fills and
     * reads the object, not by this class.
     */
    private double privateCommissionRate;
    /**
     * All money values here are binary doubles, so a decimal amount like 0.1 is held inexactly.
     * Compare them with a tolerance, or convert to BigDecimal, before summing or showing totals.
     */
    private double availableWithdrawal;
    private double wechatCommissionRate;
    private double alipayCommissionRate;
    private double bankCanWithdrawal;
    /**
     * Each minimum and maximum is an independent field with no cross-check, so nothing guarantees
     * min <= max or that a channel's withdrawable amount lies between them. If a maximum is never
     * set it reads 0.0, and using that as an upper bound would reject every positive amount: for
     * example, min 10.0 with an unset max gives an empty range.
     */
    private double minBankWithdrawalAmount;
    private double wechatCanWithdrawal;
    private double aliCanWithdrawal;
    private double withdrawnAmount;
    private double commission;
    private double wechatMonthCanWithdrawal;
    /**
     * Account, identity and name strings default to null, so display or masking code must handle
     * null before calling String methods on them.
     */
    private String alipayAccount;
    private String identity;

    /**
     * The auth status and need-auth fields are plain ints whose codes are not defined in this
     * class. Because 0 is both the default and possibly a real code, an unset field cannot be told
     * apart from a received 0.
     */
    private int aliAuthStatus;
    private double aliCommission;
    private double aliFee;
    private int aliIsNeedAuth;

    private String bankAccount;
    private String bankAccountNumber;
    private String companyName;
    /**
     * The bank limits pair with minBankWithdrawalAmount above, just as the Alipay limits pair
     * below and minWithdrawalAmount pairs with maxWithdrawalAmount. Each pair is read separately
     * by the caller, and no getter picks one by channel.
     */
    private double maxBankWithdrawalAmount;

    private double maxWithdrawalAmount;
    private String mobile;
    private String name;
    private double minAliWithdrawalAmount;
    private double maxAliWithdrawalAmount;
    private String bankAccountMobile;
    private String bankAccountIdCard;
    private int bankIsNeedAuth;
    private  int bankAuthStatus;

    private double minWithdrawalAmount;
    private int wxAuthStatus;
    private int wxIsNeedAuth;

    /**
     * Fees, like rates, are stored unconverted; no method subtracts a fee from an amount, so the
     * net-amount rule lives outside this class.
     */
    private double wxFee;

    public double getPrivateCommissionRate() {
        return privateCommissionRate;
    }

    public void setPrivateCommissionRate(double privateCommissionRate) {
        this.privateCommissionRate = privateCommissionRate;
    }


    public double getAvailableWithdrawal() {
        return availableWithdrawal;
    }

    public void setAvailableWithdrawal(double availableWithdrawal) {
        this.availableWithdrawal = availableWithdrawal;
    }

    public double getWechatCommissionRate() {
        return wechatCommissionRate;
    }

    public void setWechatCommissionRate(double wechatCommissionRate) {
        this.wechatCommissionRate = wechatCommissionRate;
    }

    public double getAlipayCommissionRate() {
        return alipayCommissionRate;
    }

    public void setAlipayCommissionRate(double alipayCommissionRate) {
        this.alipayCommissionRate = alipayCommissionRate;
    }

    public double getBankCanWithdrawal() {
        return bankCanWithdrawal;
    }

    public void setBankCanWithdrawal(double bankCanWithdrawal) {
        this.bankCanWithdrawal = bankCanWithdrawal;
    }

    public double getMinBankWithdrawalAmount() {
        return minBankWithdrawalAmount;
    }

    public void setMinBankWithdrawalAmount(double minBankWithdrawalAmount) {
        this.minBankWithdrawalAmount = minBankWithdrawalAmount;
    }

    public double getWechatCanWithdrawal() {
        return wechatCanWithdrawal;
    }

    public void setWechatCanWithdrawal(double wechatCanWithdrawal) {
        this.wechatCanWithdrawal = wechatCanWithdrawal;
    }

    public double getAliCanWithdrawal() {
        return aliCanWithdrawal;
    }

    public void setAliCanWithdrawal(double aliCanWithdrawal) {
        this.aliCanWithdrawal = aliCanWithdrawal;
    }

    public double getWithdrawnAmount() {
        return withdrawnAmount;
    }

    public void setWithdrawnAmount(double withdrawnAmount) {
        this.withdrawnAmount = withdrawnAmount;
    }

    public double getCommission() {
        return commission;
    }

    public void setCommission(double commission) {
        this.commission = commission;
    }


    public double getWechatMonthCanWithdrawal() {
        return wechatMonthCanWithdrawal;
    }

    public void setWechatMonthCanWithdrawal(double wechatMonthCanWithdrawal) {
        this.wechatMonthCanWithdrawal = wechatMonthCanWithdrawal;
    }


    public String getAlipayAccount() {
        return alipayAccount;
    }

    public void setAlipayAccount(String alipayAccount) {
        this.alipayAccount = alipayAccount;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public int getAliAuthStatus() {
        return aliAuthStatus;
    }

    public void setAliAuthStatus(int aliAuthStatus) {
        this.aliAuthStatus = aliAuthStatus;
    }

    public double getAliCommission() {
        return aliCommission;
    }

    public void setAliCommission(double aliCommission) {
        this.aliCommission = aliCommission;
    }

    public double getAliFee() {
        return aliFee;
    }

    public void setAliFee(double aliFee) {
        this.aliFee = aliFee;
    }

    public int getAliIsNeedAuth() {
        return aliIsNeedAuth;
    }

    public void setAliIsNeedAuth(int aliIsNeedAuth) {
        this.aliIsNeedAuth = aliIsNeedAuth;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public String getBankAccountNumber() {
        return bankAccountNumber;
    }

    public void setBankAccountNumber(String bankAccountNumber) {
        this.bankAccountNumber = bankAccountNumber;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public double getMaxBankWithdrawalAmount() {
        return maxBankWithdrawalAmount;
    }

    public void setMaxBankWithdrawalAmount(double maxBankWithdrawalAmount) {
        this.maxBankWithdrawalAmount = maxBankWithdrawalAmount;
    }

    public double getMaxWithdrawalAmount() {
        return maxWithdrawalAmount;
    }

    public void setMaxWithdrawalAmount(double maxWithdrawalAmount) {
        this.maxWithdrawalAmount = maxWithdrawalAmount;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getMinAliWithdrawalAmount() {
        return minAliWithdrawalAmount;
    }

    public void setMinAliWithdrawalAmount(double minAliWithdrawalAmount) {
        this.minAliWithdrawalAmount = minAliWithdrawalAmount;
    }

    public double getMaxAliWithdrawalAmount() {
        return maxAliWithdrawalAmount;
    }

    public void setMaxAliWithdrawalAmount(double maxAliWithdrawalAmount) {
        this.maxAliWithdrawalAmount = maxAliWithdrawalAmount;
    }

    public String getBankAccountMobile() {
        return bankAccountMobile;
    }

    public void setBankAccountMobile(String bankAccountMobile) {
        this.bankAccountMobile = bankAccountMobile;
    }

    public String getBankAccountIdCard() {
        return bankAccountIdCard;
    }

    public void setBankAccountIdCard(String bankAccountIdCard) {
        this.bankAccountIdCard = bankAccountIdCard;
    }

    public int getBankIsNeedAuth() {
        return bankIsNeedAuth;
    }

    public void setBankIsNeedAuth(int bankIsNeedAuth) {
        this.bankIsNeedAuth = bankIsNeedAuth;
    }

    public int getBankAuthStatus() {
        return bankAuthStatus;
    }

    public void setBankAuthStatus(int bankAuthStatus) {
        this.bankAuthStatus = bankAuthStatus;
    }

    public double getMinWithdrawalAmount() {
        return minWithdrawalAmount;
    }

    public void setMinWithdrawalAmount(double minWithdrawalAmount) {
        this.minWithdrawalAmount = minWithdrawalAmount;
    }

    public int getWxAuthStatus() {
        return wxAuthStatus;
    }

    public void setWxAuthStatus(int wxAuthStatus) {
        this.wxAuthStatus = wxAuthStatus;
    }

    public int getWxIsNeedAuth() {
        return wxIsNeedAuth;
    }

    public void setWxIsNeedAuth(int wxIsNeedAuth) {
        this.wxIsNeedAuth = wxIsNeedAuth;
    }

    public double getWxFee() {
        return wxFee;
    }

    public void setWxFee(double wxFee) {
        this.wxFee = wxFee;
    }

    /**
     * Static nested class, so instances need no enclosing FissionApplyWithdrawBean and serialize
     * without one. It is Serializable in its own right and carries one invoice option's id, name
     * and rate.
     */
    public static class InvoiceListDTO implements Serializable{

        private String invoiceId;
        private String invoiceName;
        /**
         * Stored unconverted as a double, with the same inexact-decimal caveat as the outer money
         * fields.
         */
        private double invoiceRate;

        public String getInvoiceId() {
            return invoiceId;
        }

        public void setInvoiceId(String invoiceId) {
            this.invoiceId = invoiceId;
        }

        public String getInvoiceName() {
            return invoiceName;
        }

        public void setInvoiceName(String invoiceName) {
            this.invoiceName = invoiceName;
        }

        public double getInvoiceRate() {
            return invoiceRate;
        }

        public void setInvoiceRate(double invoiceRate) {
            this.invoiceRate = invoiceRate;
        }
    }
}
