package com.sigmob.windad;

import android.content.Context;

import adstandin.PlainAd;

/** Stand-in for the Sigmob ad SDK (com.sigmob.windad): a plain ad that loads at once; see adstandin.PlainAd. */
public class WindAds {
    private static final WindAds INSTANCE = new WindAds();
    private WindAdOptions options;

    public static WindAds sharedAds() {
        return INSTANCE;
    }

    public static String getVersion() {
        return "stand-in";
    }

    /** Starts the SDK; from here on the stand-in knows the foreground activity to show ads in. */
    public boolean startWithOptions(Context context, WindAdOptions options) {
        this.options = options;
        PlainAd.trackActivities(context);
        return true;
    }
}
