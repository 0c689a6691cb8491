package com.hz.ad.sdk.topon.tobid;

import android.content.Context;

import com.windmill.sdk.WindMillAd;

/**
 * Starts the ToBid SDK with the app id of the server extras, once.
 */
public class TobidUtil {

    public static synchronized void initSdk(Context context, String appId) {
        if (!WindMillAd.sharedAds().isInit()) {
            WindMillAd.sharedAds().startWithAppId(context, appId);
        }
    }
}
