package com.hz.wzsdk.ui.entity.task;

import com.hz.wzsdk.core.entity.AdAdapterBean;

import java.util.List;

/**
 * Data the server sends (or the app sends it), read and written by Gson by field name.
 */
public class TaskMainBean {
    private int runningStep;
    private int subTaskNum;
    private String toDayRewardAmount;
    private int behaviorType;
    private String availableAmount;
    private String reward;
    private int upgradeStep;
    private String basePrice;
    private String appPackageName;
    private int cultivationType;
    private String rewardUpAmount;
    private String appId;
    private int isUpgraded;
    private String alreadyGetAmount;
    private String cultivationDesc;
    private int isHighVersionTask;
    private int isRequestReward;
    private String iconPath;
    private String appName;
    private int appType;
    private String desc;
    private int isRecApp;
    private int isShowGiveUp;
    private String giveUpOpenReward;
    private int isProvidersLimit;
    private int isReturnUserPopUp;
    private String returnRewardRequire;
    private String returnUserReward;
    private String tipDesc;
    private List<TaskCommonCfgListBean> taskCommonCfgList;
    private int isEcpmTaskLimit;
    private String burialRelieveTime;
    private String taskBurialTips;
    private String appTaskNum;
    private String taskLimitDesc;

    public int getRunningStep() {
        return runningStep;
    }

    public int getSubTaskNum() {
        return subTaskNum;
    }

    public String getToDayRewardAmount() {
        return toDayRewardAmount;
    }

    public int getBehaviorType() {
        return behaviorType;
    }

    public String getAvailableAmount() {
        return availableAmount;
    }

    public String getReward() {
        return reward;
    }

    public int getUpgradeStep() {
        return upgradeStep;
    }

    public String getBasePrice() {
        return basePrice;
    }

    public String getAppPackageName() {
        return appPackageName;
    }

    public int getCultivationType() {
        return cultivationType;
    }

    public String getRewardUpAmount() {
        return rewardUpAmount;
    }

    public String getAppId() {
        return appId;
    }

    public int getIsUpgraded() {
        return isUpgraded;
    }

    public String getAlreadyGetAmount() {
        return alreadyGetAmount;
    }

    public String getCultivationDesc() {
        return cultivationDesc;
    }

    public int getIsHighVersionTask() {
        return isHighVersionTask;
    }

    public int getIsRequestReward() {
        return isRequestReward;
    }

    public String getIconPath() {
        return iconPath;
    }

    public String getAppName() {
        return appName;
    }

    public int getAppType() {
        return appType;
    }

    public String getDesc() {
        return desc;
    }

    public int getIsRecApp() {
        return isRecApp;
    }

    public int getIsShowGiveUp() {
        return isShowGiveUp;
    }

    public String getGiveUpOpenReward() {
        return giveUpOpenReward;
    }

    public int getIsProvidersLimit() {
        return isProvidersLimit;
    }

    public int getIsReturnUserPopUp() {
        return isReturnUserPopUp;
    }

    public String getReturnRewardRequire() {
        return returnRewardRequire;
    }

    public String getReturnUserReward() {
        return returnUserReward;
    }

    public String getTipDesc() {
        return tipDesc;
    }

    public List<TaskCommonCfgListBean> getTaskCommonCfgList() {
        return taskCommonCfgList;
    }

    public int getIsEcpmTaskLimit() {
        return isEcpmTaskLimit;
    }

    public String getBurialRelieveTime() {
        return burialRelieveTime;
    }

    public String getTaskBurialTips() {
        return taskBurialTips;
    }

    public String getAppTaskNum() {
        return appTaskNum;
    }

    public String getTaskLimitDesc() {
        return taskLimitDesc;
    }

    /** One task row of the task centre; btnStatus is the state of its button, set by the screen. */
    public static class TaskCommonCfgListBean extends AdAdapterBean {
        private String taskIcon;
        private String taskTitle;
        private String taskDesc;
        private int btnStatus;

        public String getTaskIcon() {
            return taskIcon;
        }

        public String getTaskTitle() {
            return taskTitle;
        }

        public String getTaskDesc() {
            return taskDesc;
        }

        public int getBtnStatus() {
            return btnStatus;
        }

        public void setBtnStatus(int btnStatus) {
            this.btnStatus = btnStatus;
        }
    }
}
