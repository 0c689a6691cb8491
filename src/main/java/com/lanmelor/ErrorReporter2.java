package com.lanmelor;

import java.util.ArrayList;
import java.util.List;

/**
 * Ad load errors waiting to be sent (reportType 0: one ad source failed, 1: the ad space failed);
 * each is also written to the ad log.
 */
public class ErrorReporter2 {
    private static final ErrorReporter2 INSTANCE = new ErrorReporter2();

    public final List<AdErrorRecord> pendingErrors = new ArrayList<>();

    public static ErrorReporter2 getInstance() {
        return INSTANCE;
    }

    public synchronized void report(AdErrorRecord errorRecord) {
        if (errorRecord == null) {
            return;
        }
        pendingErrors.add(errorRecord);
        HzLogger.debug2("AdError", errorRecord.errorCode + " " + errorRecord.errorMsg);
    }

    /** Takes the queued errors out and returns them. */
    public synchronized List<AdErrorRecord> flush() {
        List<AdErrorRecord> batch = new ArrayList<>(pendingErrors);
        pendingErrors.clear();
        return batch;
    }
}
