/*
 * Handles a failed ad load event. It logs the exception message under the NovelAdRepository tag,
 * releases the fallback loader, and reports two failure events plus the request time for the
 * stored ad slot.
 */
package com.lanmelor;

public class AdLoadFailureHandler implements EventListener2 {
    public final AdLoader fallback;
    public final AdSlot2 adSlot;

    public AdLoadFailureHandler(AdEventBus eventBus, AdLoader fallback, AdSlot2 adSlot) {
        this.fallback = fallback;
        this.adSlot = adSlot;
    }

    @Override
    public void onEvent(Object error) {
        // The event payload must be an Exception; any other object throws ClassCastException here,
        // before anything is logged or released.
        Exception exc = (Exception) error;
        Logger2.logError("NovelAdRepository", SqlBuilder.newBuilder("load pirated ad:").append(exc.getMessage()).toString());

        fallback.release();
        Analytics.reportEncodeReaderEvent("adfail");
        Analytics.reportEncodeReaderEvent("adcontenterror");
        Analytics.reportEncodeRequestTime(adSlot);
    }
}
