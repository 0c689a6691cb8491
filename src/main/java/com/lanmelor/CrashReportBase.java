package com.lanmelor;

import android.content.Context;

import com.apm.insight.CrashType;

/**
 * Base of the crash SDK's report builders, one per crash type: each step (state) of building a
 * report passes the report entity through {@link #buildReport}, and its header, body and extra
 * parts through the process hooks. The base adds nothing; a subclass adds its type's fields.
 */
public class CrashReportBase {
    public CrashType crashType;
    public Context context;
    public CrashConfig config;
    public BatteryLevelProvider batteryLevelProvider;

    public CrashReportBase(CrashType crashType, Context context, CrashConfig config,
                           BatteryLevelProvider batteryLevelProvider) {
        this.crashType = crashType;
        this.context = context;
        this.config = config;
        this.batteryLevelProvider = batteryLevelProvider;
    }

    public com.apm.insight.entity.a buildReport(int state, com.apm.insight.entity.a report) {
        return report;
    }

    public com.apm.insight.entity.a processHeader(com.apm.insight.entity.a header) {
        return header;
    }

    public com.apm.insight.entity.a processBody(com.apm.insight.entity.a body) {
        return body;
    }

    public com.apm.insight.entity.a processExtra(com.apm.insight.entity.a extra) {
        return extra;
    }
}
