package com.lanmelor;

import android.app.Activity;

import com.alliance.ssp.ad.api.SAAllianceAdParams;
import com.alliance.ssp.ad.api.interstitial.SAInterstitialAdLoadListener;

import java.lang.ref.WeakReference;

/**
 * Interstitial variant of AllianceAdLoader. maxRetryCount starts at 5 and is public, so callers may change
 * it.
 */
public class InterstitialAdLoader extends AllianceAdLoader<SAInterstitialAdLoadListener> {
    public int maxRetryCount = 5;

    public InterstitialAdLoader(WeakReference<Activity> activityWeakReference,
                                String pid,
                                String ver,
                                SAAllianceAdParams adParams,
                                SAInterstitialAdLoadListener loadListener,
                                AdConfig3 adConfig) {
        // The two fixed string arguments are passed to AllianceAdLoader unchanged.
        super(activityWeakReference, pid, ver, adParams, loadListener, adConfig, "5", "0");
    }

    public void load(Activity act){
    }


}
