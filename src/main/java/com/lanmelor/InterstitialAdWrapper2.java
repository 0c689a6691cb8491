/*
 * Ad wrapper that passes each call to a RewardVideoAdapter held in popupView. Every method checks
 * popupView for null. After destroy() clears it, all calls do nothing, isReady and isLoaded return
 * false, and getAdInfo returns null.
 */
package com.lanmelor;

import android.app.Activity;

public class InterstitialAdWrapper2 implements AdApi {
    public Activity activity;
    public PopupView popupView;

    public InterstitialAdWrapper2(Activity activity, String adId, String extra, int option) {
        this.activity = activity;
        // The adapter is built only here, so once destroy() drops it this wrapper cannot show ads
        // again.
        this.popupView = new RewardVideoAdapter(activity, adId, extra, option);
    }

    public InterstitialAdWrapper2(Activity activity, String adId) {
        // Passes an empty extra and option 0 to the full constructor.
        this(activity, adId, "", 0);
    }

    @Override
    public boolean isReady() {
        BaseAdApi baseAdApi = this.popupView;
        return baseAdApi != null && baseAdApi.isReady();
    }

    @Override
    public void setTitle(String title) {
        PopupView popupView = this.popupView;
        if (popupView != null) {
            popupView.setTitle(title);
        }
    }

    @Override
    public void destroy() {
        BaseAdApi baseAdApi = this.popupView;
        if (baseAdApi != null) {
            baseAdApi.destroy();
        }
        this.popupView = null;
    }

    @Override
    public boolean isLoaded() {
        BaseAdApi baseAdApi = this.popupView;
        return baseAdApi != null && baseAdApi.isLoaded();
    }

    @Override
    public AdInfo3 getAdInfo() {
        BaseAdApi baseAdApi = this.popupView;
        return baseAdApi != null ? baseAdApi.getAdInfo() : null;
    }

    @Override
    public void loadAd(Activity activity, String adId) {
        PopupView popupView = this.popupView;
        if (popupView != null) {
            // Forwards to the adapter's two-argument show, using the caller's activity and id
            // rather than the stored activity.
            popupView.show(activity, adId);
        }
    }

    @Override
    public void load() {
        BaseAdApi baseAdApi = this.popupView;
        if (baseAdApi != null) {
            baseAdApi.load();
            // Stamps the shared AdEventManager with the wall-clock time right after the load
            // request, and only when an adapter exists.
            AdEventManager.getInstance().setLoadTime(System.currentTimeMillis());
        }
    }

    @Override
    public void show(Activity activity) {
        PopupView popupView = this.popupView;
        if (popupView != null) {
            popupView.show(activity);
        }
    }

    @Override
    public void show() {
        PopupView popupView = this.popupView;
        if (popupView != null) {
            popupView.show();
        }
    }

    @Override
    public void setListener(RewardListener rewardListener) {
        PopupView popupView = this.popupView;
        if (popupView != null) {
            // Wraps the reward listener in an AdListener bound to the activity given at
            // construction, not to one passed later to show.
            popupView.setListener(new AdListener(this.activity, rewardListener));
        }
    }
}
