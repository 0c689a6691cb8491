package com.lanmelor;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Common state of the mediation ad adapters: the placement, the ad type, the ad info reported to
 * listeners and the load/ready flags. Adapters are created by AdapterFactory through their
 * (Activity, String) constructor.
 */
public abstract class BaseAdAdapter {

    public WeakReference<Activity> activityRef;
    public String placementId;
    public String placeId;
    public int adType;
    public String platformName;
    public AdInfo3 adInfo;
    public boolean adReady;
    public boolean adLoaded;

    public BaseAdAdapter(Activity activity, String placementId, int adType, String adProvider) {
        this(placementId, adType, adProvider);
        this.activityRef = new WeakReference<>(activity);
    }

    public BaseAdAdapter(String placementId, int adType, String adProvider) {
        this.placementId = placementId;
        this.placeId = placementId;
        this.adType = adType;
        this.platformName = adProvider;
        this.adInfo = new AdInfo3(placementId, adType);
        this.adInfo.setAdProviderKey(adProvider);
    }

    public boolean isLoaded() {
        return adLoaded;
    }

    public boolean isReady() {
        return adReady;
    }

    public AdInfo3 getAdInfo() {
        return adInfo;
    }

    public void destroy() {
        adReady = false;
        adLoaded = false;
        if (activityRef != null) {
            activityRef.clear();
        }
    }
}
