/*
 * Callback that is told about a crash, and that can ask for a throwable to be ignored.
 */
package com.lanmelor;

import java.io.File;

public interface CrashListener {
    void onCrash(long j, Thread thread, Throwable th, String str, File file, String str2, boolean z);

    boolean shouldIgnore(Throwable th);
}
