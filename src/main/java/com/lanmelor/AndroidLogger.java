/*
 * Sends LogWrapper log calls to Android's Log. Each call builds a LogRecord from the current
 * thread name, the joined tags and the formatted message, then picks the Log method from the
 * record's level.
 */
package com.lanmelor;

import android.util.Log;

import java.util.List;

public class AndroidLogger extends LogWrapper {
    /**
     * Android log tag used for every call; the no-argument constructor keeps this default.
     */
    public String tag = "NativeLoggerImpl";

    public AndroidLogger() {
    }

    public AndroidLogger(String str) {
        this.tag = str;
    }

    @Override // com.lanmelor.LogWrapper
    public void log(int level, int code, List<String> tags, Throwable tr, String message, Object... args) {
        LogRecord record = LogRecord.builder().level(level).code(code).thread(Thread.currentThread().getName()).throwable(tr).tag(joinTags(tags)).message(format(message, args)).build();
        int recordLevel = record.getLevel();
        // Level map: 0 is verbose, 2 is info, 3 is warn, and 4 and 5 are error; any other value,
        // including 1, goes to debug.
        if (recordLevel != 0) {
            if (recordLevel != 2) {
                if (recordLevel != 3) {
                    if (recordLevel != 4) {
                        if (recordLevel != 5) {
                            Log.d(this.tag, record.getMessage(), record.getThrowable());
                            return;
                        }
                    }
                    Log.e(this.tag, record.getMessage(), record.getThrowable());
                    return;
                }
                Log.w(this.tag, record.getMessage(), record.getThrowable());
                return;
            }
            Log.i(this.tag, record.getMessage(), record.getThrowable());
            return;
        }
        Log.v(this.tag, record.getMessage(), record.getThrowable());
    }
}
