/*
 * Callback run when one ad has loaded: it stores the ad in AdEventBus and starts loading the next
 * one. Each call lowers the remaining count by one.
 */
package com.lanmelor;

public class NovelAdSuccessCallback implements Callback2 {

    public final int index;
    public final int total;
    public final boolean forceRefresh;

    public NovelAdSuccessCallback(AdEventBus eventBus,
                                  boolean forceRefresh,
                                  int index,
                                  int total) {
        this.forceRefresh = forceRefresh;
        this.index = index;
        this.total = total;
    }

    @Override
    public void onEvent(Object event) {
        // The event must be an AdItem2; any other type throws ClassCastException.
        AdItem2 success = (AdItem2) event;

        // The preloading flag is cleared before the next preload is requested, so that request is
        // not treated as still in progress.
        AdEventBus.preloading = false;
        AdEventBus instance = AdEventBus.INSTANCE;
        AdEventBus.pushAd(instance, success);
        // Passing total - 1 counts down the ads still to load; for example, total 3 leaves 2 for
        // the next round.
        AdEventBus.callPreloadAds(
                instance,
                forceRefresh,
                index,
                total - 1
        );
    }
}
