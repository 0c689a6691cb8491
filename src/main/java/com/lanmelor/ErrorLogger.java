/*
 * Declares message logging with and without a throwable; the static log writes an exception to
 * Android's error log.
 */
package com.lanmelor;

public interface ErrorLogger {
    void dq(String message);

    void dq(String message, Throwable throwable);

    void logError(String message, Throwable e);

    /** Logs a caught exception. */
    static void log(Throwable e) {
        android.util.Log.e("ErrorLogger", String.valueOf(e), e);
    }
}
