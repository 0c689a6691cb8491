package com.hz.wzsdk.ui.entity.achieve;

/**
 * Data the server sends (or the app sends it), read and written by Gson by field name.
 */
public class AchieveTaskRewardBean {
    private int receiveSataus;
    private String receiveReward;

    public int getReceiveSataus() {
        return receiveSataus;
    }

    public String getReceiveReward() {
        return receiveReward;
    }
}
