package com.lanmelor;

import android.app.Activity;

/**
 * An interstitial as InterstitialAdManager uses it: one ToponInterstitialAdapter2 for the ad id and
 * scene, whose events reach the ExecutionListener through an InterstitialAdTracker.
 */
public class InterstitialAd2 {
    public Activity activity;
    public InterstitialAdapter adapter;

    public InterstitialAd2(Activity activity, String adId, String adScene) {
        this.activity = activity;
        this.adapter = new ToponInterstitialAdapter2(activity, adId, adScene);
    }

    public InterstitialAd2(Activity activity, String adId) {
        this(activity, adId, "");
    }

    public void setListener(ExecutionListener listener) {
        if (adapter != null) {
            adapter.setListener(new InterstitialAdTracker(listener));
        }
    }

    public void load() {
        if (adapter != null) {
            adapter.load();
            AdEventManager.getInstance().setLoadTime(System.currentTimeMillis());
        }
    }

    public void show() {
        if (adapter != null) {
            adapter.show(activity);
        }
    }

    public AdInfo3 getAdInfo() {
        return adapter != null ? adapter.getAdInfo() : null;
    }

    public void destroy() {
        if (adapter != null) {
            adapter.destroy();
        }
        adapter = null;
    }
}
