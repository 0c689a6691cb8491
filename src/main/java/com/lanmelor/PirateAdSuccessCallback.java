/*
 * When an ad is loaded, stores it in the shared AdEventBus and asks for the next preload with one
 * fewer remaining.
 */
package com.lanmelor;

public class PirateAdSuccessCallback implements EventListener2<AdItem2> {
    public final int limit;
    public final boolean reverse;
    public final int index;

    public PirateAdSuccessCallback(AdEventBus commit, boolean z, int i, int i2) {
        this.reverse = z;
        this.index = i;
        this.limit = i2;
    }

    @Override
    public void onEvent(AdItem2 adItem2) {
        // The flag is cleared before the next preload is requested, so the call below is not seen
        // as overlapping.
        AdEventBus.preloading = false;
        AdEventBus bus = AdEventBus.INSTANCE;
        AdEventBus.pushAd(bus, adItem2);
        // The direction and index pass through unchanged. Only the remaining count goes down, for
        // example from 3 to 2.
        AdEventBus.callPreloadAds(bus, this.reverse, this.index, this.limit - 1);
    }
}
