package com.lanmelor;

import android.content.Context;

import com.alliance.ssp.ad.bean.SAAllianceAdData;

/**
 * The Alliance ads' hook for an ad that has just been shown on screen. Stand-in: the SDK's action
 * layer is not part of the project, so it records the show in the ad log.
 */
public final class AdActionHelper {

    private AdActionHelper() {
    }

    /** A splash ad (video or not) was shown in the given context. */
    public static void showAdAction(Context context, boolean videoAd, SAAllianceAdData adInfo) {
        AdLog.logDebug("ADallianceLog", "ad action: splash shown, video " + videoAd);
    }

    /** An interstitial carrying an info-flow ad was shown for the given position. */
    public static void showInfoFlowAd(Context context, String posId, String slotType) {
        AdLog.logDebug("ADallianceLog", "ad action: info flow shown, pos " + posId + ", slot " + slotType);
    }
}
