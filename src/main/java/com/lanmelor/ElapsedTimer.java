package com.lanmelor;

import java.util.concurrent.TimeUnit;

/**
 * Measures the time passed since it was started, on System.nanoTime.
 */
public final class ElapsedTimer {
    private final long startNanos;

    private ElapsedTimer(long startNanos) {
        this.startNanos = startNanos;
    }

    public static ElapsedTimer createStarted() {
        return new ElapsedTimer(System.nanoTime());
    }

    public long elapsed(TimeUnit unit) {
        return unit.convert(System.nanoTime() - startNanos, TimeUnit.NANOSECONDS);
    }
}
