package com.lanmelor;

import android.util.Log;

/**
 * Logs a message with the throwable that caused it (HmacUtil's failures).
 */
public final class LogUtil2 {
    private static final String TAG = "LogUtil2";

    private LogUtil2() {
    }

    public static void warn(String message, Throwable throwable) {
        Log.w(TAG, message, throwable);
    }

    public static void error(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }
}
