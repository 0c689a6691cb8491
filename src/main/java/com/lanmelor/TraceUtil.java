package com.lanmelor;

import android.os.Trace;

/**
 * Marks named sections of animation work in the system trace.
 */
public final class TraceUtil {

    private TraceUtil() {
    }

    public static void beginSection(String section) {
        Trace.beginSection(section);
    }

    /**
     * Closes the most recently begun section; the name is for the reader of the call.
     */
    public static void endSection(String section) {
        Trace.endSection();
    }
}
