/*
 * Static logging front end whose helpers forward to log only while debugEnabled is true, using the
 * tag #ReaderLog when the caller gives none. log prefixes the tag, replaces a null message with an
 * empty one, and picks the android.util.Log method from the level's ordinal, passing the throwable
 * when one is present.
 */
package com.lanmelor;

import android.util.Log;

import com.alibaba.sdk.android.logger.LogLevel;

public abstract class ReaderLog {

    /**
     * Off by default, so every helper that checks it stays silent until it is set; log itself does
     * not check the flag.
     */
    public static boolean debugEnabled = false;

    public static void debug(String msg) {
        if (debugEnabled) {
            log(LogLevel.DEBUG, "#ReaderLog", msg, null);
        }
    }

    public static void error(String msg) {
        if (debugEnabled) {
            log(LogLevel.ERROR, "#ReaderLog", msg, null);
        }
    }

    public static void infoWithTag(String tag, String msg) {
        if (debugEnabled) {
            log(LogLevel.INFO, tag, msg, null);
        }
    }

    public static void debugWithTag(String tag, String msg) {
        if (debugEnabled) {
            log(LogLevel.DEBUG, tag, msg, null);
        }
    }

    public static void errorWithTag(String tag, String msg) {
        if (debugEnabled) {
            log(LogLevel.ERROR, tag, msg, null);
        }
    }

    public static void errorWithThrowable(String message, Throwable throwable) {
        if (debugEnabled) {
            log(LogLevel.ERROR, "#ReaderLog", message, throwable);
        }
    }

    public static void log(LogLevel level, String tag, String msg, Throwable throwable) {
        if (msg == null) {
            msg = "";
        }
        String fullTag = StringUtils3.concat("#ReaderLog:", tag);
        // Ordinal 0 goes to Log.d, 1 to Log.e, 2 to Log.i, 3 to Log.v and 4 to Log.w. This mapping
        // depends on the declaration order of LogLevel, and any ordinal above 4 logs nothing.
        int ordinal = level.ordinal();
        if (ordinal == 0) {
            if (throwable == null) {
                Log.d(fullTag, msg);
            } else {
                Log.d(fullTag, msg, throwable);
            }
        } else if (ordinal == 1) {
            if (throwable == null) {
                Log.e(fullTag, msg);
            } else {
                Log.e(fullTag, msg, throwable);
            }
        } else if (ordinal == 2) {
            if (throwable == null) {
                Log.i(fullTag, msg);
            } else {
                Log.i(fullTag, msg, throwable);
            }
        } else if (ordinal == 3) {
            if (throwable == null) {
                Log.v(fullTag, msg);
            } else {
                Log.v(fullTag, msg, throwable);
            }
        } else if (ordinal == 4) {
            if (throwable == null) {
                Log.w(fullTag, msg);
            } else {
                Log.w(fullTag, msg, throwable);
            }
        }
    }


    public static void info(String arg0, String arg1) {
    }

    public static void warn(String arg0, String arg1) {
    }

    public static void logError(String arg0, java.io.IOException arg1) {
    }

    public static void d(String arg0, String arg1) {
    }
}
