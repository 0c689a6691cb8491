package com.tencent.bugly.crashreport;

import android.content.Context;

/* Stand-in for Tencent Bugly crash reporting (not served by any registry): crashes go to the system log as they do without it. */
public class CrashReport {

    public static void initCrashReport(Context context, String appId, boolean debug) {
    }
}
