package com.lanmelor;

/**
 * Hears the reader ad request made by url (AdEventBus.loadAdByUrl): the loaded ad goes to the
 * listener, a failure to the error callback; both outcomes report the request time, like
 * AdLoadListener does for the reward ad request.
 */
public class AdLoadListener2 implements Callback6 {

    public final AdLoader loader;
    public final AdSlot2 slot;
    public final EventListener2<AdItem2> listener;

    public AdLoadListener2(AdEventBus eventBus, AdLoader loader, AdSlot2 slot, EventListener2<AdItem2> listener) {
        this.loader = loader;
        this.slot = slot;
        this.listener = listener;
    }

    @Override
    public void onFailure() {
        loader.release();
        Analytics.reportReaderEvent("adfail");
        Analytics.reportReaderEvent("adcontenterror");
        Analytics.reportAdRequestTime(slot);
    }

    @Override
    public void onSuccess(Object result) {
        listener.onEvent((AdItem2) result);
        Analytics.reportReaderEvent("adsuccess");
        Analytics.reportAdRequestTime(slot);
    }
}
