package com.lanmelor;

import app.message.DownloadBuyInfo;

/**
 * Shows the buy info that arrived on the pay view of the callback's controller.
 */
public class BuyInfoRunnable implements Runnable {
    public final MainThreadCallback owner;
    public final DownloadBuyInfo info;

    public BuyInfoRunnable(MainThreadCallback owner, DownloadBuyInfo info) {
        this.owner = owner;
        this.info = info;
    }

    @Override
    public void run() {
        owner.delegate.owner.bindDownloadBuyInfo(info);
    }
}
