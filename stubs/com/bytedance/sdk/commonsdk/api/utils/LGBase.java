package com.bytedance.sdk.commonsdk.api.utils;

import android.util.Log;

/* Stand-in for the ByteDance short-drama SDK (DJX, not served by any registry): its common logger, written to android.util.Log. */
public class LGBase {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void e(String tag, String msg, Throwable t) {
        Log.e(tag, msg, t);
    }
}
