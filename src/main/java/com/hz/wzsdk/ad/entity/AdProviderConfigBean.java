package com.hz.wzsdk.ad.entity;

/**
 * One ad network's show intervals (/ad/api/adProvider/getList), in seconds, by format; key is the
 * network's name as StayTimerController records it.
 */
public class AdProviderConfigBean {
    private String key;
    private long videoInterval;
    private long fullInterval;
    private long chatInterval;
    private long bannerInterval;
    private long infoFlowInterval;

    public String getKey() {
        return key;
    }

    public long getVideoInterval() {
        return videoInterval;
    }

    public long getFullInterval() {
        return fullInterval;
    }

    public long getChatInterval() {
        return chatInterval;
    }

    public long getBannerInterval() {
        return bannerInterval;
    }

    public long getInfoFlowInterval() {
        return infoFlowInterval;
    }
}
