/*
 * Static logging front end: every level method asks isLoggable whether its android.util.Log level
 * may pass, then forwards level, tag, message and throwable to the shared sink. Overloads without
 * a tag use the static tag field, and overloads that take a tag use the caller's tag instead. All
 * state is public and static, so enable, toggle and the setters change behaviour for every caller
 * at once. By default logging is off and minLevel is 10, above every Log level, so nothing reaches
 * the sink until enable or toggle turns it on.
 */
package com.lanmelor;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

public final class DebugLog2 {

    public static final String TAG = "[XUI]";
    /**
     * Greater than Log.ASSERT (7), so no level can pass while this is the threshold.
     */
    public static final int DISABLED_MIN_LEVEL = 10;
    public static final int MIN_LEVEL_ALL = 0;

    /**
     * Public and directly assignable, which is why isLoggable also checks for null even though
     * setSink is marked NonNull.
     */
    public static LogSink2 sink = new AndroidLogger2();
    public static String tag = TAG;
    public static boolean enabled = false;
    public static int minLevel = DISABLED_MIN_LEVEL;

    public static void debug(String message) {
        if (isLoggable(Log.DEBUG)) {
            sink.log(Log.DEBUG, tag, message, null);
        }
    }

    public static void warn(String message) {
        if (isLoggable(Log.WARN)) {
            sink.log(Log.WARN, tag, message, null);
        }
    }

    public static void verbose(String message) {
        if (isLoggable(Log.VERBOSE)) {
            sink.log(Log.VERBOSE, tag, message, null);
        }
    }

    public static void error(String tag, String message, Throwable throwable) {
        if (isLoggable(Log.ERROR)) {
            sink.log(Log.ERROR, tag, message, throwable);
        }
    }

    public static void error(String message) {
        if (isLoggable(Log.ERROR)) {
            sink.log(Log.ERROR, tag, message, null);
        }
    }

    public static void verbose(String tag, String message) {
        if (isLoggable(Log.VERBOSE)) {
            sink.log(Log.VERBOSE, tag, message, null);
        }
    }

    /**
     * Passes a null message, so the sink gets only the throwable under the static tag.
     */
    public static void error(Throwable throwable) {
        if (isLoggable(Log.ERROR)) {
            sink.log(Log.ERROR, tag, null, throwable);
        }
    }

    public static void warn(String tag, String message) {
        if (isLoggable(Log.WARN)) {
            sink.log(Log.WARN, tag, message, null);
        }
    }

    public static void wtf(String message) {
        if (isLoggable(Log.ASSERT)) {
            sink.log(Log.ASSERT, tag, message, null);
        }
    }

    public static void wtf(String tag, String message) {
        if (isLoggable(Log.ASSERT)) {
            sink.log(Log.ASSERT, tag, message, null);
        }
    }

    public static void debug(String tag, String message) {
        if (isLoggable(Log.DEBUG)) {
            sink.log(Log.DEBUG, tag, message, null);
        }
    }

    public static void error(String message, Throwable throwable) {
        if (isLoggable(Log.ERROR)) {
            sink.log(Log.ERROR, tag, message, throwable);
        }
    }

    public static void info(String message) {
        if (isLoggable(Log.INFO)) {
            sink.log(Log.INFO, tag, message, null);
        }
    }

    public static void error(String tag, String message) {
        if (isLoggable(Log.ERROR)) {
            sink.log(Log.ERROR, tag, message, null);
        }
    }

    public static void info(String tag, String message) {
        if (isLoggable(Log.INFO)) {
            sink.log(Log.INFO, tag, message, null);
        }
    }

    public static void errorTagged(String tag, Throwable throwable) {
        if (isLoggable(Log.ERROR)) {
            sink.log(Log.ERROR, tag, null, throwable);
        }
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so either one switches logging off, resets the
     * threshold to 10 and clears the tag; any other string enables every level under that tag.
     */
    public static void enable(String tag) {
        if (!TextUtils.isEmpty(tag)) {
            setEnabled(true);
            setMinLevel(MIN_LEVEL_ALL);
            setTag(tag);
        } else {
            setEnabled(false);
            setMinLevel(DISABLED_MIN_LEVEL);
            setTag("");
        }
    }

    /**
     * toggle(true) restores the default tag "[XUI]" rather than any tag given earlier to enable.
     */
    public static void toggle(boolean enable) {
        if (enable) {
            enable(TAG);
        } else {
            enable("");
        }
    }

    public static boolean isEnabled() {
        return enabled;
    }

    /**
     * The parameter shadows the field, so the requested level is compared with DebugLog2.minLevel.
     * Example: after setMinLevel(Log.WARN), warn (5) and error (6) pass, while debug (3) and
     * verbose (2) are dropped.
     */
    public static boolean isLoggable(int minLevel) {
        return (sink != null) && enabled && (minLevel >= DebugLog2.minLevel);
    }

    public static void setMinLevel(int minLevel) {
        DebugLog2.minLevel = minLevel;
    }

    public static void setTag(String tag) {
        DebugLog2.tag = tag;
    }

    public static void setSink(@NonNull LogSink2 sink) {
        DebugLog2.sink = sink;
    }

    public static void setEnabled(boolean debugLogEnabled) {
        DebugLog2.enabled = debugLogEnabled;
    }
}
