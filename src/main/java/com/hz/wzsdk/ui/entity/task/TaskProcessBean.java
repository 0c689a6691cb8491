package com.hz.wzsdk.ui.entity.task;

/**
 * Data the server sends (or the app sends it), read and written by Gson by field name.
 */
public class TaskProcessBean {
    private boolean reward;
    private long prepareRewardTaskProcessId;
    private int isUpgraded;
    private String upgradeAmount;
    private int subTaskNum;
    private int runningStep;
    private boolean competeCurrentStepTask;

    public boolean isReward() {
        return reward;
    }

    public long getPrepareRewardTaskProcessId() {
        return prepareRewardTaskProcessId;
    }

    public int getIsUpgraded() {
        return isUpgraded;
    }

    public String getUpgradeAmount() {
        return upgradeAmount;
    }

    public int getSubTaskNum() {
        return subTaskNum;
    }

    public int getRunningStep() {
        return runningStep;
    }

    public boolean isCompeteCurrentStepTask() {
        return competeCurrentStepTask;
    }
}
