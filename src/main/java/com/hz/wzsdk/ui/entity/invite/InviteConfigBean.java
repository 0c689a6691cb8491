package com.hz.wzsdk.ui.entity.invite;

/**
 * Data the server sends (or the app sends it), read and written by Gson by field name.
 */
public class InviteConfigBean {
    private String userRewardRate;
    private String taskList;
    private int inviteRewardType;
    private int teamNeedNum;
    private String attentionDesc;
    private int userRewardMax;
    private String inviteNum;
    private int taskRewardAmount;
    private String teamConnectUrl;
    private String effectRewardAmount;
    private String myRewardAmount;
    private String teamDesc;
    private String chAdminUrl;
    private int isBindMember;
    private String promotionRule;

    public String getUserRewardRate() {
        return userRewardRate;
    }

    public String getTaskList() {
        return taskList;
    }

    public int getInviteRewardType() {
        return inviteRewardType;
    }

    public int getTeamNeedNum() {
        return teamNeedNum;
    }

    public String getAttentionDesc() {
        return attentionDesc;
    }

    public int getUserRewardMax() {
        return userRewardMax;
    }

    public String getInviteNum() {
        return inviteNum;
    }

    public int getTaskRewardAmount() {
        return taskRewardAmount;
    }

    public String getTeamConnectUrl() {
        return teamConnectUrl;
    }

    public String getEffectRewardAmount() {
        return effectRewardAmount;
    }

    public String getMyRewardAmount() {
        return myRewardAmount;
    }

    public String getTeamDesc() {
        return teamDesc;
    }

    public String getChAdminUrl() {
        return chAdminUrl;
    }

    public int getIsBindMember() {
        return isBindMember;
    }

    public String getPromotionRule() {
        return promotionRule;
    }

    public static class NewUserBean {
    }
}
