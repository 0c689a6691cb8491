package com.lanmelor;

import android.app.ActivityManager;

/**
 * Text form of a process error state for crash reports.
 */
public final class ProcessErrorParser {
    private ProcessErrorParser() {
    }

    public static String formatErrorState(ActivityManager.ProcessErrorStateInfo info) {
        return "condition: " + info.condition + "\n"
                + "processName: " + info.processName + "\n"
                + "pid: " + info.pid + "\n"
                + "uid: " + info.uid + "\n"
                + "tag: " + info.tag + "\n"
                + "shortMsg: " + info.shortMsg + "\n"
                + "longMsg: " + info.longMsg + "\n"
                + "stackTrace: " + info.stackTrace;
    }
}
