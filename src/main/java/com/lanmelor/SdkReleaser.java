package com.lanmelor;

import app.novel.download.toast.ToastRunnable;
import ui.support.base.tracking.ActivityTracker;

public class SdkReleaser {

    /**
     * stopAds only cancels the NovelUtils.sessionInfo repeater. release() also clears ActivityTracker.
     */
    public void stopAds() {
        NovelUtils.sessionInfo.cancel();
    }

    public void release() {
        NovelUtils.sessionInfo.cancel();
        ActivityTracker.clear();
    }

    public SdkReleaser(ToastRunnable releaseContext) {}
}
