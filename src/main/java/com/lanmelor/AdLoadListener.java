package com.lanmelor;

import app.ad.model.AdDetail;

public class AdLoadListener implements AdLoadCallback {

    public final AdLoader loader;
    public final AdSlot2 slot;
    public final EventListener2 listener;

    @Override
    public void onAdFail() {
        // Failure cancels the loader first; both outcomes report request time.
        loader.cancel();
        Analytics.logEvent("adfail");
        Analytics.logEvent("adcontenterror");
        Analytics.reportAdRequestTime(slot);
    }

    @Override
    public void onAdSuccess(Object adDetail) {
        // Assumes the success payload is an AdDetail.
        AdDetail detail = (AdDetail) adDetail;
        listener.onLoaded(detail);
        Analytics.logEvent("adsuccess");
        Analytics.reportAdRequestTime(slot);
    }

    public AdLoadListener(AdEventBus eventBus, AdLoader loader, AdSlot2 slot, EventListener2 listener) {
        this.loader = loader;
        this.slot = slot;
        this.listener = listener;
    }
}
