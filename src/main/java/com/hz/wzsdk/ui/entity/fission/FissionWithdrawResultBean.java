package com.hz.wzsdk.ui.entity.fission;

/**
 * Data the server sends (or the app sends it), read and written by Gson by field name.
 */
public class FissionWithdrawResultBean {
    private String showAmount;
    private int fee;
    private String feeRate;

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
