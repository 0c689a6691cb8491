package com.sigmob.windad;

/** Stand-in for the Sigmob ad SDK (com.sigmob.windad): a plain ad that loads at once; see adstandin.PlainAd. */
public class WindAdOptions {
    public final String appId;
    public final String appKey;

    public WindAdOptions(String appId, String appKey) {
        this.appId = appId;
        this.appKey = appKey;
    }
}
