package com.lanmelor;

import android.app.Activity;

import org.geometerplus.android.fbreader.FBReader;

/**
 * Run on the UI thread when a banner view is set or re-attached: in the full reader it is
 * AdAttachTask, which puts the banner into the reader's banner container and shows it.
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
        if (activity instanceof FBReader && !activity.isFinishing()) {
            new AdAttachTask(controller, (FBReader) activity).run();
        }
    }
}
