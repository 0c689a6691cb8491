package com.lanmelor;

/** Written from its callers. */

public class FrameUpdater extends com.lanmelor.BannerAdManager2 {
    public static FrameUpdater getInstance() {
        return null;
    }

    public static boolean isAdReady() {
        return false;
    }

    public static boolean hasPendingRefresh() {
        return false;
    }

    public void advance() {
    }

    public boolean refreshPending;
    public void scheduleRefresh() {
    }

}
