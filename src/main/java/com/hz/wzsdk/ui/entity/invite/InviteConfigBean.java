package com.hz.wzsdk.ui.entity.invite;

import java.util.List;

/**
 * Data the server sends (or the app sends it), read and written by Gson by field name.
 */
public class InviteConfigBean {
    private float userRewardRate;
    private List<NewUserBean> taskList;
    private int inviteRewardType;
    private int teamNeedNum;
    private String attentionDesc;
    private int userRewardMax;
    private int inviteNum;
    private int taskRewardAmount;
    private String teamConnectUrl;
    private float effectRewardAmount;
    private float myRewardAmount;
    private String teamDesc;
    private String chAdminUrl;
    private int isBindMember;
    private String promotionRule;

    public float getUserRewardRate() {
        return userRewardRate;
    }

    public List<NewUserBean> getTaskList() {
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

    public int getInviteNum() {
        return inviteNum;
    }

    public int getTaskRewardAmount() {
        return taskRewardAmount;
    }

    public String getTeamConnectUrl() {
        return teamConnectUrl;
    }

    public float getEffectRewardAmount() {
        return effectRewardAmount;
    }

    public float getMyRewardAmount() {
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

    /** One invite reward step: title, description, reward amount and the withdrawal it unlocks. */
    public static class NewUserBean {
        private String title;
        private String description;
        private float amount;
        private String withdrawAmount;

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public float getAmount() {
            return amount;
        }

        public String getWithdrawAmount() {
            return withdrawAmount;
        }
    }
}
