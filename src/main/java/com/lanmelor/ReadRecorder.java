package com.lanmelor;

import android.content.Context;

/**
 * Reports the first book loaded in a process (NovelCoreReaderManagerCallbackImpl.onBookLoaded
 * calls it once): its gid and enable flag.
 */
public final class ReadRecorder {

    private ReadRecorder() {
    }

    public static void record(Context context, String gid, Object enableFlag) {
        ReaderStatsLogger.reportStat("reader", "first_read", gid, String.valueOf(enableFlag), "");
    }
}
