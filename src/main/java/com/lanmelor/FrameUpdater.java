package com.lanmelor;

/** Written from its callers. */

public class FrameUpdater {
    public static FrameUpdater getInstance() {
        return null;
    }

    public static boolean isAdReady() {
        return false;
    }

    public static boolean hasPendingRefresh() {
        return false;
    }

}
