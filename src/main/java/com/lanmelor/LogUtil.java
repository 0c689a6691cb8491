/*
 * Writes Android log messages under tags that begin "#NovelLog:", gated by a static flag. Each
 * public helper checks logEnabled and then delegates to logWithLevel, which maps the LogLevel's
 * ordinal to a Log.w, Log.e, Log.i, Log.v or Log.d call and passes a throwable if one is given.
 */
package com.lanmelor;

import android.util.Log;

import com.alibaba.sdk.android.logger.LogLevel;

public abstract class LogUtil {
    public static boolean logEnabled;
    /**
     * Both flags start as AppEnvironment.isDebug. logEnabled stays public and mutable, while
     * enabledAtInit keeps the starting value.
     */
    public static boolean enabledAtInit = LogUtil.logEnabled = AppEnvironment.isDebug;

    public static void logException(final Exception e) {
        if (LogUtil.logEnabled) {
            e.printStackTrace();
        }
    }

    public static void info(final String s, final String s2) {
        if (LogUtil.logEnabled) {
            logWithLevel(LogLevel.INFO, s, s2, null);
        }
    }

    /**
     * logWithLevel itself never checks logEnabled. A null message is logged as an empty string,
     * and ordinals outside 0 to 4 fall through the switch and log nothing.
     */
    public static void logWithLevel(final LogLevel level, final String s, String s2, final Throwable throwable) {
        if (s2 == null) {
            s2 = "";
        }
        // The caller's tag is always prefixed, so debug("x") with the default tag yields the tag
        // "#NovelLog:#NovelLog".
        final String concat = StringUtils3.concat("#NovelLog:", s);
        switch (level.ordinal()) {
            case 4: {
                if (throwable == null) {
                    Log.w(concat, s2);
                    return;
                }
                Log.w(concat, s2, throwable);
                return;
            }
            case 1: {
                if (throwable == null) {
                    Log.e(concat, s2);
                    return;
                }
                Log.e(concat, s2, throwable);
                return;
            }
            case 2: {
                if (throwable == null) {
                    Log.i(concat, s2);
                    return;
                }
                Log.i(concat, s2, throwable);
                return;
            }
            case 3: {
                if (throwable == null) {
                    Log.v(concat, s2);
                    return;
                }
                Log.v(concat, s2, throwable);
                return;
            }
            case 0: {
                if (throwable == null) {
                    Log.d(concat, s2);
                    return;
                }
                Log.d(concat, s2, throwable);
                return;
            }
        }
    }

    public static void error(final String s, final String s2) {
        if (LogUtil.logEnabled) {
            logWithLevel(LogLevel.ERROR, s, s2, null);
        }
    }

    public static void debug(final String s) {
        if (LogUtil.logEnabled) {
            logWithLevel(LogLevel.DEBUG, "#NovelLog", s, null);
        }
    }

    public static void error(final String s) {
        if (LogUtil.logEnabled) {
            logWithLevel(LogLevel.ERROR, "#NovelLog", s, null);
        }
    }

    /**
     * Logs every frame of the current thread's stack as its own DEBUG line under tag s.
     */
    public static void dumpStackTrace(final String s) {
        if (LogUtil.logEnabled) {
            final StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
            for (int length = stackTrace.length, i = 0; i < length; ++i) {
                logWithLevel(LogLevel.DEBUG, s, stackTrace[i].toString(), null);
            }
        }
    }

    public static void warn(final String s, final String s2) {
        if (LogUtil.logEnabled) {
            logWithLevel(LogLevel.WARN, s, s2, null);
        }
    }

    public static void debug(final String s, final String s2) {
        if (LogUtil.logEnabled) {
            logWithLevel(LogLevel.DEBUG, s, s2, null);
        }
    }

    public static void logErrorWithThrowable(final String s, final Throwable t) {
        if (LogUtil.logEnabled) {
            logWithLevel(LogLevel.ERROR, "#NovelLog", s, t);
        }
    }
}
