package com.lanmelor;

import android.content.Context;

/**
 * Makes the crash reporter's base {@link ReportManager}, before the app's parameters are known.
 */
public final class ReporterFactory {
    private ReporterFactory() {
    }

    public static ReportManager createReporter(Context context) {
        return new ReportManager(context, null, null);
    }
}
