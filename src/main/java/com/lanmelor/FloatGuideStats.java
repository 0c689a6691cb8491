package com.lanmelor;

import android.util.Log;

/**
 * Records what the user does with the novel float guide (dismissed, install chosen) in the log.
 */
public class FloatGuideStats {

    private static final String TAG = "FloatGuideStats";
    private static final FloatGuideStats INSTANCE = new FloatGuideStats();

    public static FloatGuideStats getInstance() {
        return INSTANCE;
    }

    public void recordDismiss(boolean installed, String pageId) {
        Log.i(TAG, "dismiss installed=" + installed + " page=" + pageId);
    }

    public void recordInstall(boolean installed, String source) {
        Log.i(TAG, "install installed=" + installed + " source=" + source);
    }
}
