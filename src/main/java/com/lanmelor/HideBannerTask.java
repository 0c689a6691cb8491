package com.lanmelor;

import android.view.View;

/** Posted by BannerAdManager2.scheduleHide: the banner view goes away. */
public class HideBannerTask implements Runnable {
    public final BannerAdManager2 manager;

    public HideBannerTask(BannerAdManager2 manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        View view = manager.adView;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }
}
