package com.hz.lib.xutil.common.logger;

import android.util.Log;

/** Stand-in for the XUtil helper library class of the same name, written from its callers. */
public class Logger {
    private static final String TAG = "Logger";
    private static boolean sDebug;
    private static int sPriority = Log.VERBOSE;

    public static void setDebug(boolean debug) {
        sDebug = debug;
    }

    /** Messages below this android.util.Log priority are dropped. */
    public static void setPriority(int priority) {
        sPriority = priority;
    }

    private static boolean on(int priority) {
        return sDebug && priority >= sPriority;
    }

    public static void dTag(String tag, String msg) {
        if (on(Log.DEBUG)) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void wTag(String tag, String msg) {
        if (on(Log.WARN)) {
            Log.w(tag, String.valueOf(msg));
        }
    }

    public static void w(String msg) {
        wTag(TAG, msg);
    }

    public static void debug(String msg) {
        dTag(TAG, msg);
    }
}
