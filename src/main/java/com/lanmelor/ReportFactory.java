package com.lanmelor;

import com.apm.insight.CrashType;
import com.apm.insight.entity.Header;
import com.apm.insight.entity.a;

/**
 * Makes a crash report entry ready to send: the entry gets its crash type and the app's and
 * device's header.
 */
public class ReportFactory {
    private static final ReportFactory INSTANCE = new ReportFactory();

    public static ReportFactory getInstance() {
        return INSTANCE;
    }

    public a createEntry(CrashType crashType, a entry) {
        entry.a("crash_type", crashType.getName());
        entry.a("header", Header.b(CrashInit.getContext()).g());
        return entry;
    }
}
