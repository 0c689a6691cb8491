package com.lanmelor;

import android.util.Log;

/**
 * Error log of the system-property helpers.
 */
public final class Logger6 {
    private Logger6() {
    }

    public static void e(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
