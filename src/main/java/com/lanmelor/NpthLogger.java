/*
 * Writes errors, info messages and warnings to the Android log under the tag "npth", but only
 * while NpthConfig reports debug enabled; otherwise each call does nothing.
 */
package com.lanmelor;

import android.util.Log;

public final class NpthLogger {

    public static void logError(Throwable t) {
        if (NpthConfig.getInstance().isDebugEnabled()) {
            Log.e("npth", "NPTH Catch Error", t);
        }
    }

    public static void logInfo(String message) {
        if (NpthConfig.getInstance().isDebugEnabled()) {
            Log.i("npth", message);
        }
    }

    public static void logWarning(Throwable t) {
        if (NpthConfig.getInstance().isDebugEnabled()) {
            Log.w("npth", "NPTH Catch Error", t);
        }
    }

}
