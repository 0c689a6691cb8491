package com.lanmelor;

import android.util.Log;

import java.util.logging.Logger;

/**
 * The library's logger: a java.util.logging logger, and formatted messages to the Android log.
 */
public final class AppLogger {
    public static final String TAG = "AppLogger";
    public static final Logger logger = Logger.getLogger(AppLogger.class.getName());

    private AppLogger() {
    }

    public static void warn(String message, Object... args) {
        log(Log.WARN, null, message, args);
    }

    /**
     * Logs the message, formatted with args when there are any, and the throwable's stack trace.
     */
    public static void log(int priority, Throwable throwable, String message, Object... args) {
        String text = args.length > 0 ? String.format(message, args) : message;
        if (throwable != null) {
            text = text == null ? Log.getStackTraceString(throwable) : text + "\n" + Log.getStackTraceString(throwable);
        }
        Log.println(priority, TAG, String.valueOf(text));
    }
}
