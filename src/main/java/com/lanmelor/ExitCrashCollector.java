/*
 * Crash collector for the EXIT crash type. The header, body and extra hooks each return their
 * input unchanged, and buildReport defers to the base class, so reports come out exactly as
 * CrashReportBase builds them.
 */
package com.lanmelor;

import android.content.Context;

import com.apm.insight.CrashType;

public class ExitCrashCollector extends CrashReportBase {

    @Override
    public com.apm.insight.entity.a processHeader(com.apm.insight.entity.a header) {
        return header;
    }

    @Override
    public com.apm.insight.entity.a processBody(com.apm.insight.entity.a body) {
        return body;
    }

    @Override
    public com.apm.insight.entity.a processExtra(com.apm.insight.entity.a extra) {
        return extra;
    }

    @Override
    public com.apm.insight.entity.a buildReport(int ver, com.apm.insight.entity.a crash) {
        return super.buildReport(ver, crash);
    }

    public ExitCrashCollector(Context context, CrashConfig crashConfig, BatteryLevelProvider batteryLevelProvider) {
        super(CrashType.EXIT, context, crashConfig, batteryLevelProvider);
    }
}
