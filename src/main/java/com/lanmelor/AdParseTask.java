package com.lanmelor;

/**
 * Written from its caller (AdLoadCallback, on the main thread): the loaded in-page ad becomes the
 * overlay host's ad item (its data and type) and ad result, and the host's ad view is refreshed
 * with it, as SaveResultTask does for the chapter-tail ad.
 */
public final class AdParseTask implements Runnable {
    public final AdLoadCallback callback;
    public final AdData adData;

    public AdParseTask(AdLoadCallback callback, AdData adData) {
        this.callback = callback;
        this.adData = adData;
    }

    @Override
    public void run() {
        OverlayHost host = callback.adController;
        AdItem2 item = new AdItem2();
        item.adData = adData;
        item.type = adData.adType;
        item.flags = adData.flags;
        OverlayHost.setAdItem(host, item);
        OverlayHost.setAdInfo(host, ColorResolver.buildAdResult(adData, null, null));
        OverlayHost.refreshAdView(host);
    }
}
