package com.lanmelor;

import android.os.SystemClock;

/**
 * The statistics window shared by the executors of the elastic task pool; reset starts a new one.
 */
public class ExecutorStats {
    private static final ExecutorStats INSTANCE = new ExecutorStats();

    public long windowStart = SystemClock.elapsedRealtime();

    public static ExecutorStats getInstance() {
        return INSTANCE;
    }

    public synchronized void reset() {
        windowStart = SystemClock.elapsedRealtime();
    }
}
