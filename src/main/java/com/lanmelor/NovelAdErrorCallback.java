/*
 * Reruns an ad preload: runStep clears the static preloading flag, then calls callPreloadAds with
 * the same preload and index and count reduced by one.
 */
package com.lanmelor;

public class NovelAdErrorCallback implements AdLoader {

    public final boolean preload;
    public final int index;
    public final int count;

    public NovelAdErrorCallback(AdEventBus adEventBus, boolean preload, int index, int count) {
        this.preload = preload;
        this.index = index;
        this.count = count;
    }

    @Override
    public void runStep() {
        // Cleared before the call, so the flag is not still set when callPreloadAds runs.
        AdEventBus.preloading = false;
        AdEventBus.callPreloadAds(AdEventBus.INSTANCE, preload, index, count - 1);
    }
}
