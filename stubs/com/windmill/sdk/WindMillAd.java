package com.windmill.sdk;

import android.content.Context;

/** Stand-in for the ToBid/WindMill ad SDK (com.windmill.sdk): a plain ad that loads at once; see adstandin.PlainAd. */
public class WindMillAd {
    private static final WindMillAd INSTANCE = new WindMillAd();
    private String appId;

    public static WindMillAd sharedAds() {
        return INSTANCE;
    }

    public static String getVersion() {
        return "stand-in";
    }

    public boolean startWithAppId(Context context, String appId) {
        this.appId = appId;
        return true;
    }

    public boolean isInit() {
        return appId != null;
    }
}
