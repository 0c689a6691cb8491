package com.lanmelor;

import android.app.Activity;
import android.view.View;

/** Run on the UI thread for banner state 3: the banner view is shown. */
public class BannerShowTask implements Runnable {
    public final BannerControllerBase controller;
    public final Activity activity;

    public BannerShowTask(BannerControllerBase controller, Activity activity) {
        this.controller = controller;
        this.activity = activity;
    }

    @Override
    public void run() {
        View view = controller.bannerView;
        if (view == null || activity.isFinishing()) {
            return;
        }
        view.setVisibility(View.VISIBLE);
    }
}
