package com.lanmelor;

import sdk.core.ads.lifecycle.hook.ReleaseContext;
import ui.support.base.tracking.ActivityTracker;

public class SdkReleaser {

    /**
     * stopAds only releases NovelUtils.sessionInfo. release() also clears ActivityTracker.
     */
    public void stopAds() {
        NovelUtils.sessionInfo.release();
    }

    public void release() {
        NovelUtils.sessionInfo.release();
        ActivityTracker.clear();
    }

    public SdkReleaser(ReleaseContext releaseContext) {}
}
