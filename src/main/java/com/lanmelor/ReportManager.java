package com.lanmelor;

import android.content.Context;

import com.apm.insight.ICommonParams;

/**
 * The crash reporter's report manager: the app context, the app's common report parameters and
 * the manager it wraps (null for the base one that {@link ReporterFactory} makes).
 */
public class ReportManager {
    public final Context context;
    public final ICommonParams commonParams;
    public final ReportManager inner;

    public ReportManager(Context context, ICommonParams commonParams, ReportManager inner) {
        this.context = context;
        this.commonParams = commonParams;
        this.inner = inner;
    }
}
