package com.hz.wzsdk.core.entity.reawrd;

/**
 * Data the server sends (or the app sends it), read and written by Gson by field name.
 */
public class BonusResultBean {
    private float returnUserReward;
    private int isReturnRewardPop;
    private float showRewardAmount;
    private String returnRewardActivityTime;
    private float againReceiveReward;
    private int isInvitePopUp;
    private int isAchievement;
    private OWzRewardReceiveTaskAppVO taskApp;
    private float taskEstimateReduceRateReal;
    private float taskAmountReduceRateReal;
    private int isGuide;

    public float getReturnUserReward() {
        return returnUserReward;
    }

    public int getIsReturnRewardPop() {
        return isReturnRewardPop;
    }

    public float getShowRewardAmount() {
        return showRewardAmount;
    }

    public String getReturnRewardActivityTime() {
        return returnRewardActivityTime;
    }

    public float getAgainReceiveReward() {
        return againReceiveReward;
    }

    public int getIsInvitePopUp() {
        return isInvitePopUp;
    }

    public int getIsAchievement() {
        return isAchievement;
    }

    public OWzRewardReceiveTaskAppVO getTaskApp() {
        return taskApp;
    }

    public float getTaskEstimateReduceRateReal() {
        return taskEstimateReduceRateReal;
    }

    public float getTaskAmountReduceRateReal() {
        return taskAmountReduceRateReal;
    }

    public int getIsGuide() {
        return isGuide;
    }

    public static class OWzRewardReceiveTaskAppVO {
    }
}
