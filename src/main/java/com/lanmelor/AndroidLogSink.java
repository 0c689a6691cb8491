package com.lanmelor;

import android.util.Log;

import java.util.logging.Level;

/**
 * Writes log lines to Android's log under one tag.
 */
public class AndroidLogSink implements LogSink {
    public final String tag;

    public AndroidLogSink(String tag) {
        this.tag = tag;
    }

    /**
     * True when the Android log class can be loaded, that is when running on Android.
     */
    public static boolean isAvailable() {
        try {
            Class.forName("android.util.Log");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    @Override
    public void log(Level level, String message) {
        if (level != Level.OFF) {
            Log.println(mapLevel(level), tag, message);
        }
    }

    @Override
    public void logWithThrowable(Level level, String message, Throwable throwable) {
        if (level != Level.OFF) {
            Log.println(mapLevel(level), tag, message + "\n" + Log.getStackTraceString(throwable));
        }
    }

    /**
     * SEVERE maps to error, WARNING to warn, INFO to info, FINE to debug, anything lower to
     * verbose.
     */
    public int mapLevel(Level level) {
        int value = level.intValue();
        if (value < 800) {
            if (value < 500) {
                return Log.VERBOSE;
            }
            return Log.DEBUG;
        } else if (value < 900) {
            return Log.INFO;
        } else if (value < 1000) {
            return Log.WARN;
        }
        return Log.ERROR;
    }
}
