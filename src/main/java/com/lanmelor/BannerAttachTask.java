package com.lanmelor;

import android.app.Activity;
import android.view.View;

/**
 * Run on the UI thread when a banner view is set or re-attached: the view takes the visibility of
 * the stored state (shown only in state 3).
 */
public class BannerAttachTask implements Runnable {
    public final BannerControllerBase controller;
    public final Activity activity;

    public BannerAttachTask(BannerControllerBase controller, Activity activity) {
        this.controller = controller;
        this.activity = activity;
    }

    @Override
    public void run() {
        View view = controller.bannerView;
        if (view == null || activity.isFinishing()) {
            return;
        }
        view.setVisibility(controller.state == 3 ? View.VISIBLE : View.GONE);
    }
}
