package com.lanmelor;

/**
 * Keeps the delay (ms) that LooperMessageMonitor records when it sees its first main-thread
 * dispatch.
 */
public final class TimingUtil {
    public static volatile long recordedDelay;

    private TimingUtil() {
    }

    public static void recordDelay(long delayMillis) {
        recordedDelay = delayMillis;
    }
}
