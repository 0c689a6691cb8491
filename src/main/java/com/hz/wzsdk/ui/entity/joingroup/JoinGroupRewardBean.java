package com.hz.wzsdk.ui.entity.joingroup;

/**
 * Data the server sends (or the app sends it), read and written by Gson by field name.
 */
public class JoinGroupRewardBean {
    private int receiveStatus;
    private String receiveTitle;
    private String rewardAmount;

    public int getReceiveStatus() {
        return receiveStatus;
    }

    public String getReceiveTitle() {
        return receiveTitle;
    }

    public String getRewardAmount() {
        return rewardAmount;
    }
}
