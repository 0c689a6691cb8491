package com.hz.wzsdk.ui.entity.fission;

/**
 * Data the server sends (or the app sends it), read and written by Gson by field name.
 */
public class MultiFissionEquityBean {
    private int identityLevel;
    private int needIncomeScore;
    private int needInvitationNewScore;
    private int incomeScore;
    private int invitationNewScore;
    private String avatar;
    private String identityAvatar;
    private int isWelfare;
    private int isNextWelfare;
    private double rewardPromotionRatio;
    private double subsidyPromotionRatio;
    private double nextRewardPromotionRatio;
    private double nextSubsidyPromotionRatio;

    public int getIdentityLevel() {
        return identityLevel;
    }

    public int getNeedIncomeScore() {
        return needIncomeScore;
    }

    public int getNeedInvitationNewScore() {
        return needInvitationNewScore;
    }

    public int getIncomeScore() {
        return incomeScore;
    }

    public int getInvitationNewScore() {
        return invitationNewScore;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getIdentityAvatar() {
        return identityAvatar;
    }

    public int getIsWelfare() {
        return isWelfare;
    }

    public int getIsNextWelfare() {
        return isNextWelfare;
    }

    public double getRewardPromotionRatio() {
        return rewardPromotionRatio;
    }

    public double getSubsidyPromotionRatio() {
        return subsidyPromotionRatio;
    }

    public double getNextRewardPromotionRatio() {
        return nextRewardPromotionRatio;
    }

    public double getNextSubsidyPromotionRatio() {
        return nextSubsidyPromotionRatio;
    }
}
