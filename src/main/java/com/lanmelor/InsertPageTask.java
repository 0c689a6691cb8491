package com.lanmelor;

/** Written from its caller: inserts the operate banner page once BannerPageListener has valid data. */
public final class InsertPageTask implements Runnable {
    public final BannerPageListener listener;

    public InsertPageTask(BannerPageListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.adapter.addOperateBanner();
    }
}
