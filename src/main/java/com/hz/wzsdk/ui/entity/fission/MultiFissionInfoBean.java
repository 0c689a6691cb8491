package com.hz.wzsdk.ui.entity.fission;

/**
 * Data the server sends (or the app sends it), read and written by Gson by field name.
 */
public class MultiFissionInfoBean {
    private int identityLevel;
    private String actRule;
    private int inviteNum;
    private int teamNeedNum;
    private String teamConnectUrl;
    private String teamDesc;
    private String promotionRule;
    private String totalInviteNum;
    private String identityAvatar;
    private String avatar;
    private String todayActiveNum;
    private String todayAmount;
    private String todayInviteNum;
    private String yesterdayInviteNum;
    private String directNum;
    private String availableWithdrawal;
    private String yesterdayAmount;

    public int getIdentityLevel() {
        return identityLevel;
    }

    public String getActRule() {
        return actRule;
    }

    public int getInviteNum() {
        return inviteNum;
    }

    public int getTeamNeedNum() {
        return teamNeedNum;
    }

    public String getTeamConnectUrl() {
        return teamConnectUrl;
    }

    public String getTeamDesc() {
        return teamDesc;
    }

    public String getPromotionRule() {
        return promotionRule;
    }

    public String getTotalInviteNum() {
        return totalInviteNum;
    }

    public String getIdentityAvatar() {
        return identityAvatar;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getTodayActiveNum() {
        return todayActiveNum;
    }

    public String getTodayAmount() {
        return todayAmount;
    }

    public String getTodayInviteNum() {
        return todayInviteNum;
    }

    public String getYesterdayInviteNum() {
        return yesterdayInviteNum;
    }

    public String getDirectNum() {
        return directNum;
    }

    public String getAvailableWithdrawal() {
        return availableWithdrawal;
    }

    public String getYesterdayAmount() {
        return yesterdayAmount;
    }
}
