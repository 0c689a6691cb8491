package com.lanmelor;

/**
 * Error report of the Alliance ad internals: a code ("004" for caught exceptions), a message and
 * the exception, written to the ad log.
 */
public class ErrorReporter {
    private static final ErrorReporter INSTANCE = new ErrorReporter();

    public static ErrorReporter getInstance() {
        return INSTANCE;
    }

    public void reportError(String code, String message, Throwable throwable) {
        AdLog.logError("ADallianceLogReport", code + ": " + message + (throwable != null ? "\n" + android.util.Log.getStackTraceString(throwable) : ""));
    }
}
