package com.lanmelor;

/** Written from its caller: turns valid ad data into the overlay host's ad result and marks it ready (2). */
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
        OverlayHost.setAdInfo(host, ColorResolver.buildAdResult(adData, null, null));
        host.setAdState(2);
    }
}
