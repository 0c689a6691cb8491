/*
 * Static logging helpers that write to android.util.Log with tags prefixed "FileDownloader.". The
 * levels used are the Log constants 2 to 6 (verbose to error). Verbose, debug and info messages
 * print only while enabled is true.
 */
package com.lanmelor;

import android.util.Log;

public class FileDownloadLogger {
    public static final String TAG_PREFIX = "FileDownloader.";
    /**
     * Global switch. It is read on every call and gates only levels below WARN.
     */
    public static boolean enabled = false;

    public static void debug(Object obj, String str, Object... objArr) {
        logWithLevel(3, obj, str, objArr);
    }

    public static void error(Object obj, String str, Object... objArr) {
        logWithLevel(6, obj, str, objArr);
    }

    public static void errorWithThrowable(Object obj, Throwable th, String str, Object... objArr) {
        log(6, obj, th, str, objArr);
    }

    /**
     * A Class or an instance gives the same tag. For example, FooTask.class or a FooTask object
     * both give "FileDownloader.FooTask". A null obj throws at getClass.
     */
    public static String getTag(Object obj) {
        if (!(obj instanceof Class)) {
            obj = obj.getClass();
        }
        return TAG_PREFIX + ((Class) obj).getSimpleName();
    }

    public static void info(Object obj, String str, Object... objArr) {
        logWithLevel(4, obj, str, objArr);
    }

    public static void log(int i, Object obj, Throwable th, String str, Object... objArr) {
        // Level 5 (WARN) and level 6 (ERROR) always print. Levels 2 to 4 print only when enabled
        // is true.
        if (i < 5 && !enabled) {
            return;
        }
        // The message goes through Validator.formatString with the varargs before printing.
        Log.println(i, getTag(obj), Validator.formatString(str, objArr));
        if (th != null) {
            // The throwable goes to standard error, not to Log under the tag.
            th.printStackTrace();
        }
    }

    public static void logWithLevel(int i, Object obj, String str, Object... objArr) {
        log(i, obj, null, str, objArr);
    }

    public static void verbose(Object obj, String str, Object... objArr) {
        logWithLevel(2, obj, str, objArr);
    }

    public static void warn(Object obj, String str, Object... objArr) {
        logWithLevel(5, obj, str, objArr);
    }
}
