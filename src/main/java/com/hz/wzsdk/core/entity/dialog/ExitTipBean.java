package com.hz.wzsdk.core.entity.dialog;

/**
 * Data the server sends (or the app sends it), read and written by Gson by field name.
 */
public class ExitTipBean {
    private String toDayRewardAmount;
    private String availableAmount;
    private String currentStepTaskRewardAmount;

    public String getToDayRewardAmount() {
        return toDayRewardAmount;
    }

    public String getAvailableAmount() {
        return availableAmount;
    }

    public String getCurrentStepTaskRewardAmount() {
        return currentStepTaskRewardAmount;
    }
}
