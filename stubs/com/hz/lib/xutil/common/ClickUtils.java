package com.hz.lib.xutil.common;

import android.util.SparseArray;
import android.view.View;

/** Stand-in for the XUtil helper library class of the same name, written from its callers. */
public class ClickUtils {
    private static final long DEFAULT_INTERVAL = 1000;
    private static final SparseArray<Long> sLastClicks = new SparseArray<>();

    /** True when the same view was clicked again within a second. */
    public static boolean isFastDoubleClick(View view) {
        return isFastDoubleClick(view == null ? 0 : view.getId(), DEFAULT_INTERVAL);
    }

    /** True when any click came within interval ms of the previous one. */
    public static boolean isFastClick(long interval) {
        return isFastDoubleClick(-1, interval);
    }

    public static boolean isFastDoubleClick(int key, long interval) {
        long now = System.currentTimeMillis();
        Long last = sLastClicks.get(key);
        if (last != null && now - last < interval && now >= last) {
            return true;
        }
        sLastClicks.put(key, now);
        return false;
    }
}
