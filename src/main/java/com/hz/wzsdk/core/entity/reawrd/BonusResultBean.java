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

    /** The app task offered after a reward: icon, name, the two tag texts, package and id. */
    public static class OWzRewardReceiveTaskAppVO {
        private int appId;
        private String appName;
        private String appPackageName;
        private String iconPath;
        private String taskShowType;
        private String cultivationType;

        public int getAppId() {
            return appId;
        }

        public String getAppName() {
            return appName;
        }

        public String getAppPackageName() {
            return appPackageName;
        }

        public String getIconPath() {
            return iconPath;
        }

        public String getTaskShowType() {
            return taskShowType;
        }

        public String getCultivationType() {
            return cultivationType;
        }
    }
}
