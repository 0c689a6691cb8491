package com.lanmelor;

/**
 * Reports an error the crash SDK caught in its own work, under a tag (e.g. "NPTH_CATCH"): it goes
 * to the SDK's catch log.
 */
public class ExceptionReporter {
    private static final ExceptionReporter INSTANCE = new ExceptionReporter();

    public static ExceptionReporter getInstance() {
        return INSTANCE;
    }

    public void report(String tag, Throwable th) {
        NpthLogger.logError(th);
    }
}
