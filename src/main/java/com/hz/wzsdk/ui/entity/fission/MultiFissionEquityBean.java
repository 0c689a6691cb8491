package com.hz.wzsdk.ui.entity.fission;

/**
 * Data the server sends (or the app sends it), read and written by Gson by field name.
 */
public class MultiFissionEquityBean {
    private int identityLevel;
    private int needIncomeScore;
    private int needInvitationNewScore;
    private String incomeScore;
    private String invitationNewScore;
    private String avatar;
    private String identityAvatar;
    private int isWelfare;
    private int isNextWelfare;
    private String rewardPromotionRatio;
    private String subsidyPromotionRatio;
    private String nextRewardPromotionRatio;
    private String nextSubsidyPromotionRatio;

    public int getIdentityLevel() {
        return identityLevel;
    }

    public int getNeedIncomeScore() {
        return needIncomeScore;
    }

    public int getNeedInvitationNewScore() {
        return needInvitationNewScore;
    }

    public String getIncomeScore() {
        return incomeScore;
    }

    public String getInvitationNewScore() {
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

    public String getRewardPromotionRatio() {
        return rewardPromotionRatio;
    }

    public String getSubsidyPromotionRatio() {
        return subsidyPromotionRatio;
    }

    public String getNextRewardPromotionRatio() {
        return nextRewardPromotionRatio;
    }

    public String getNextSubsidyPromotionRatio() {
        return nextSubsidyPromotionRatio;
    }
}
