/*
 * Receives the outcome of an ad load for a slot. On success it hands the AdDetail to the event
 * listener; on failure it cancels the loader. Both paths then report reader events and the slot's
 * request time.
 */
package com.lanmelor;

import app.ad.model.AdDetail;

public class AdLoadListener implements Callback6 {

    public final AdLoader loader;
    public final AdSlot2 slot;
    public final EventListener2 listener;

    @Override
    public void onFailure() {
        loader.cancel();
        Analytics.reportReaderEvent("adfail");
        Analytics.reportReaderEvent("adcontenterror");
        Analytics.reportAdRequestTime(slot);
    }

    @Override
    public void onSuccess(Object adDetail) {
        // onSuccess expects an AdDetail; any other object throws ClassCastException here.
        AdDetail detail = (AdDetail) adDetail;
        listener.onEvent(detail);
        Analytics.reportReaderEvent("adsuccess");
        Analytics.reportAdRequestTime(slot);
    }

    public AdLoadListener(AdEventBus eventBus, AdLoader loader, AdSlot2 slot, EventListener2 listener) {
        this.loader = loader;
        this.slot = slot;
        this.listener = listener;
    }
}
