package com.hz.wzsdk.ui.entity.fission;

/**
 * Data the server sends (or the app sends it), read and written by Gson by field name.
 */
public class FissionWithdrawResultBean {
    private String showAmount;
    private String fee;
    private double feeRate;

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
