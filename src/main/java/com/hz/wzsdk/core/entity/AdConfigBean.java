package com.hz.wzsdk.core.entity;

/**
 * Data the server sends (or the app sends it), read and written by Gson by field name.
 */
public class AdConfigBean {
    private String bannerID2;
    private String interstitialContinuousID;
    private String feedID;
    private String rewardID;
    private String feedSelfID;
    private String interstitialID;
    private String bannerID;
    private String fullID;
    private String splashID;
    private String drawID;
    private String defaultSplashConfig;
    private String appid;
    private String appkey;
    private String voiceResourceId;
    private String voiceAppId;

    public String getBannerID2() {
        return bannerID2;
    }

    public String getInterstitialContinuousID() {
        return interstitialContinuousID;
    }

    public String getFeedID() {
        return feedID;
    }

    public String getRewardID() {
        return rewardID;
    }

    public String getFeedSelfID() {
        return feedSelfID;
    }

    public String getInterstitialID() {
        return interstitialID;
    }

    public String getBannerID() {
        return bannerID;
    }

    public String getFullID() {
        return fullID;
    }

    public String getSplashID() {
        return splashID;
    }

    public String getDrawID() {
        return drawID;
    }

    public String getDefaultSplashConfig() {
        return defaultSplashConfig;
    }

    public String getAppid() {
        return appid;
    }

    public String getAppkey() {
        return appkey;
    }

    public String getVoiceResourceId() {
        return voiceResourceId;
    }

    public String getVoiceAppId() {
        return voiceAppId;
    }
}
