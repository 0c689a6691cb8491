package com.hz.wzsdk.ui.entity.achieve;

import java.util.List;

/**
 * Data the server sends (or the app sends it), read and written by Gson by field name.
 */
public class AchieveTaskListBean {
    private int sceneStatus;
    private List<AchieveTaskBean> list;
    private String receiveAmount;
    private String currentTotalReward;
    private String highestAmount;
    private String earnAgainAmount;

    public int getSceneStatus() {
        return sceneStatus;
    }

    public List<AchieveTaskBean> getList() {
        return list;
    }

    public String getReceiveAmount() {
        return receiveAmount;
    }

    public String getCurrentTotalReward() {
        return currentTotalReward;
    }

    public String getHighestAmount() {
        return highestAmount;
    }

    public String getEarnAgainAmount() {
        return earnAgainAmount;
    }

    /** One achievement: its id, title, reward and status (2: done, reward can be claimed). */
    public static class AchieveTaskBean {
        private long taskAchievementId;
        private String title;
        private String rewardAmount;
        private int status;

        public long getTaskAchievementId() {
            return taskAchievementId;
        }

        public String getTitle() {
            return title;
        }

        public String getRewardAmount() {
            return rewardAmount;
        }

        public int getStatus() {
            return status;
        }
    }
}
