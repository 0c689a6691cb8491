package com.hz.wzsdk.ui.entity.achieve;

import java.util.List;

/**
 * Data the server sends (or the app sends it), read and written by Gson by field name.
 */
public class AchieveTaskListBean {
    private int sceneStatus;
    private List<Object> list;
    private String receiveAmount;
    private String currentTotalReward;
    private String highestAmount;
    private String earnAgainAmount;

    public int getSceneStatus() {
        return sceneStatus;
    }

    public List<Object> getList() {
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

    public static class AchieveTaskBean {
    }
}
