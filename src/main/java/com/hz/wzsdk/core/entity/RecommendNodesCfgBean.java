package com.hz.wzsdk.core.entity;

/**
 * Data the server sends (or the app sends it), read and written by Gson by field name.
 */
public class RecommendNodesCfgBean {
    private int popupMaxClickNum;
    private int clickNum;
    private int checkVideoNum;
    private int checkInterstitialNum;
    private int checkFullVideoNum;
    private int checkBannerNum;
    private int checkFeedNum;
    private int watchAdNum;
    private int taskEstimateReduceRate;
    private int taskAmountReduceRate;
    private int avgVideoEcpm;
    private int avgInterstitialEcpm;
    private int avgFullVideoEcpm;
    private int avgBannerEcpm;
    private int avgFeedEcpm;
    private int taskReward;

    public int getPopupMaxClickNum() {
        return popupMaxClickNum;
    }

    public int getClickNum() {
        return clickNum;
    }

    public int getCheckVideoNum() {
        return checkVideoNum;
    }

    public int getCheckInterstitialNum() {
        return checkInterstitialNum;
    }

    public int getCheckFullVideoNum() {
        return checkFullVideoNum;
    }

    public int getCheckBannerNum() {
        return checkBannerNum;
    }

    public int getCheckFeedNum() {
        return checkFeedNum;
    }

    public int getWatchAdNum() {
        return watchAdNum;
    }

    public int getTaskEstimateReduceRate() {
        return taskEstimateReduceRate;
    }

    public int getTaskAmountReduceRate() {
        return taskAmountReduceRate;
    }

    public int getAvgVideoEcpm() {
        return avgVideoEcpm;
    }

    public int getAvgInterstitialEcpm() {
        return avgInterstitialEcpm;
    }

    public int getAvgFullVideoEcpm() {
        return avgFullVideoEcpm;
    }

    public int getAvgBannerEcpm() {
        return avgBannerEcpm;
    }

    public int getAvgFeedEcpm() {
        return avgFeedEcpm;
    }

    public int getTaskReward() {
        return taskReward;
    }
}
