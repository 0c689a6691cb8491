package com.lanmelor;

import android.util.Log;

/**
 * Debug log of the key-check request (HttpsPostTask).
 */
public final class TraceLogger {
    public static final String TAG = "HttpsPostTask";

    private TraceLogger() {
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }
}
