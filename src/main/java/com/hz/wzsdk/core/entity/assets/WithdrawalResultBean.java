package com.hz.wzsdk.core.entity.assets;

/**
 * Data the server sends (or the app sends it), read and written by Gson by field name.
 */
public class WithdrawalResultBean {
    private int isNeedCheck;
    private String showAmount;
    private int fee;
    private String feeRate;

    public int getIsNeedCheck() {
        return isNeedCheck;
    }

    public String getShowAmount() {
        return showAmount;
    }

    public int getFee() {
        return fee;
    }

    public String getFeeRate() {
        return feeRate;
    }
}
