package com.hz.wzsdk.core.entity.assets;

/**
 * Data the server sends (or the app sends it), read and written by Gson by field name.
 */
public class WithdrawalResultBean {
    private int isNeedCheck;
    private String showAmount;
    private String fee;
    private double feeRate;

    public int getIsNeedCheck() {
        return isNeedCheck;
    }

    public String getShowAmount() {
        return showAmount;
    }

    public String getFee() {
        return fee;
    }

    public double getFeeRate() {
        return feeRate;
    }
}
