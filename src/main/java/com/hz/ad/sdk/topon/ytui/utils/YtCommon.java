/*
 * Starts the YouTui ad SDK at most once per process and reports the network's name and SDK
 * version. Setup runs on a pool thread, so initYouTuiADN returns before the SDK is ready. A
 * volatile flag plus a class lock make repeated or concurrent calls do nothing.
 */
package com.hz.ad.sdk.topon.ytui.utils;

import android.content.Context;
import android.util.Log;

import com.alliance.ssp.ad.api.SAAllianceAdInitParams;
import com.alliance.ssp.ad.api.SAAllianceAdSdk;

public class YtCommon {
    /**
     * Read outside the lock for a fast exit and written inside it only after init returns.
     */
    public static volatile boolean hasInitSdk = false;

    public static void initYouTuiADN(final Context context, final String appId) {

        if (hasInitSdk) {
            return;
        }

        ThreadUtils.runOnThreadPool(new Runnable() {
            @Override
            public void run() {
                synchronized (YtCommon.class) {
                    // Checked again because two callers can both pass the first check before
                    // either task runs.
                    if (hasInitSdk) {
                        return;
                    }
                    final SAAllianceAdInitParams initParams = new SAAllianceAdInitParams.Builder()
                            .setDebug(true)
                            .build();

                    Log.i("Adapter", "----优推初始化，appid = " + appId + "----");
                    SAAllianceAdSdk.init(appId, context, initParams);

                    // Set only after init returns, so if init throws, the flag stays false and a
                    // later call tries again.
                    hasInitSdk = true;
                }
            }
        });
    }

    public static String getYouTuiName() {
        return "YouTui";
    }

    public static String getYouTuiSdkVersion() {
        return SAAllianceAdSdk.getYouTuiADNSDKVersion();
    }
}
