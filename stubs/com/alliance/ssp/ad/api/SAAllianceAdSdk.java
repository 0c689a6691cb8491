/* Stand-in for the Alliance (YouTui) ad SDK public API (no registry serves it); the project holds the SDK internals that implement it. */
package com.alliance.ssp.ad.api;

import android.content.Context;

public class SAAllianceAdSdk {
    public static String appId;
    public static SAAllianceAdInitParams initParams;

    public static void init(String appId, Context context, SAAllianceAdInitParams initParams) {
        SAAllianceAdSdk.appId = appId;
        SAAllianceAdSdk.initParams = initParams;
    }

    public static String getYouTuiADNSDKVersion() {
        return "standin";
    }
}
