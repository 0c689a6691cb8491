package com.velvovel.crestgain.core.api;

/** Stand-in for the mediation SDK (com.velvovel.crestgain): a plain ad that loads at once; see adstandin.PlainAd. */
public class CMCAdStatusInfo {
    private final boolean loading;
    private final boolean ready;
    private final CMCAdInfo topAdInfo;

    public CMCAdStatusInfo(boolean loading, boolean ready, CMCAdInfo topAdInfo) {
        this.loading = loading;
        this.ready = ready;
        this.topAdInfo = topAdInfo;
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isReady() {
        return ready;
    }

    public CMCAdInfo getCMCTopAdInfo() {
        return topAdInfo;
    }
}
