package com.lanmelor;

import android.app.Activity;

public class StartTaskRunnable implements Runnable {
    public final OverlayController target;

    public StartTaskRunnable(OverlayController novelAnimationView) {
        this.target = novelAnimationView;
    }

    /**
     * tailAdState is 1 while the checks run. It ends at 2 once the UI task is posted, or 0 when
     * the tail bitmap is below ReaderUtils.minTailLength or the bridge or activity is null. 2 means
     * posted, not run.
     */
    @Override
    public void run() {
        boolean isSuccess = true;
        this.target.tailAdState = 1;
        BookReader novelBridge;
        Activity activity;
        if (this.target.getTailBitmapHeight() >= ReaderUtils.minTailLength
                && (novelBridge = ReaderUtility.getNovelBridge()) != null
                && (activity = ReaderUtility.getActivity()) != null) {
            activity.runOnUiThread(new UiTaskRunnable(this.target, novelBridge));
        } else {
            isSuccess = false;
        }
        this.target.tailAdState = isSuccess ? 2 : 0;
    }
}
