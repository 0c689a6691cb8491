package com.hz.wzsdk.core.entity;

/**
 * Data the server sends (or the app sends it), read and written by Gson by field name.
 */
public class RecommendNodesCfgBean {
    private int popupMaxClickNum;
    private String clickNum;
    private String checkVideoNum;
    private String checkInterstitialNum;
    private String checkFullVideoNum;
    private String checkBannerNum;
    private String checkFeedNum;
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

    public String getClickNum() {
        return clickNum;
    }

    public String getCheckVideoNum() {
        return checkVideoNum;
    }

    public String getCheckInterstitialNum() {
        return checkInterstitialNum;
    }

    public String getCheckFullVideoNum() {
        return checkFullVideoNum;
    }

    public String getCheckBannerNum() {
        return checkBannerNum;
    }

    public String getCheckFeedNum() {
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
