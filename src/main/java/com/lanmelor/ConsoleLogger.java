/*
 * Log sink that sends each record to Android's log under the fixed tag AppLog, choosing the log
 * call from the record's level.
 */
package com.lanmelor;

import android.util.Log;

public class ConsoleLogger implements LogSink {
    public ConsoleLogger(SdkContext aLog) {
        // Logs the debug flag through this same sink at level 1, which log() sends to Log.d
        // because every level outside 2 to 5 does.
        log(LogRecord.builder().setTag(aLog.tag).setLevel(1).setThreadName(Thread.currentThread().getName()).setMessage(PrefsUtil.newBuilder("Console logger debug is:").append(aLog.debugFlag).toString()).build());
    }

    @Override // com.lanmelor.LogSink
    public void log(LogRecord logRecord) {
        int level = logRecord.getLevel();
        if (level == 2) {
            Log.i("AppLog", logRecord.getMessage());
        } else if (level == 3) {
            Log.w("AppLog", logRecord.getMessage(), logRecord.getThrowable());
        } else if (level != 4 && level != 5) {
            Log.d("AppLog", logRecord.getMessage());
        } else {
            Log.e("AppLog", logRecord.getMessage(), logRecord.getThrowable());
        }
    }
}
