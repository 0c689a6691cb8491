package com.lanmelor;

import android.app.Activity;

/**
 * Activity state checks.
 */
public final class ActivityStateHelper {
    private ActivityStateHelper() {
    }

    public static boolean isActivityDestroyed(Activity activity) {
        return activity == null || activity.isDestroyed();
    }
}
