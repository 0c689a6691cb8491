package com.hz.wzsdk.core.entity.reawrd;

/**
 * Data the server sends (or the app sends it), read and written by Gson by field name.
 */
public class RewardNoticeBean {
    private int currencyType;
    private int rewardGold;
    private int rewardAmount;

    public int getCurrencyType() {
        return currencyType;
    }

    public int getRewardGold() {
        return rewardGold;
    }

    public int getRewardAmount() {
        return rewardAmount;
    }
}
