package com.hz.wzsdk.core.entity;

/**
 * A list row that an AdRVAdapter shows; hasAd marks a row that stands for an ad.
 */
public class AdAdapterBean {
    private boolean hasAd;

    public boolean isHasAd() {
        return hasAd;
    }

    public void setHasAd(boolean hasAd) {
        this.hasAd = hasAd;
    }
}
