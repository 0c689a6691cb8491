package com.lanmelor;

/** Runs a banner request posted to the banner view from another thread, on the main thread. */
public class RequestAdTask implements Runnable {
    public final BannerAdManager2 manager;

    public RequestAdTask(BannerAdManager2 manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.requestAdOnMainThread();
    }
}
