package com.lanmelor;

/** Written from its callers. */

public class Logger2 {
    public static void logError(String arg0) {
    }

    public static void logException(Exception arg0) {
    }

    public static void logMessage(String arg0, String arg1) {
    }

    public static void logError(String arg0, String arg1) {
    }

    public static void logInfo(String arg0, String arg1) {
    }

    public static void logMessage(String arg0) {
    }

    public static Object logDebug(String arg0, String arg1) {
        return null;
    }

    public static void logWarn(String arg0, String arg1) {
    }

    public static void debug(String arg0) {
    }

    public static void error(String arg0) {
    }

    public static void info(String arg0, String arg1) {
    }

    public static void log(String arg0, String arg1) {
    }

    public static void d(String arg0, String arg1) {
    }

    public static void logWithTag(String arg0, String arg1) {
    }

    /** Logs the calling stack under the tag. */
    public static void dumpStackTrace(String tag) {
        android.util.Log.w(tag, new Throwable());
    }

    public static void beginSection(String arg0) {
    }

    public static void endSection(String arg0) {
    }

}
