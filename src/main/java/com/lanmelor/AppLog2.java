/*
 * Sends messages to the ILogger stored by init; with no logger, they reach Log.d under tag
 * "AppLog" only when the app is debuggable, so init must run first for the manifest flag to count.
 */
package com.lanmelor;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import com.apm.applog.ILogger;

public class AppLog2 {
    public static int version = 10890;

    static {
        // The first digit of 10890 is '1', below '4', so version stays 10890.
        if (String.valueOf(10890).charAt(0) >= '4') {
            version = 10010489;
        }
    }

    public static ILogger logger;
    public static boolean debuggable;

    public static void init(Context context, ILogger logger) {
        try {
            debuggable = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Throwable th) {
            debuggable = true;
        }
        AppLog2.logger = logger;
    }

    public static void log(String msg, Throwable tr) {
        if (logger != null) {
            logger.log(msg, tr);
        } else if (debuggable) {
            Log.d("AppLog", msg, tr);
        }
    }

    public static void log(String msg) {
        log(msg, null);
    }

    public static void logException(Throwable tr) {
        log("U SHALL NOT PASS!", tr);
    }
}
