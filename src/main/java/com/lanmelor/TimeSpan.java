package com.lanmelor;

/**
 * A length of time given in seconds.
 */
public final class TimeSpan {
    public final double seconds;

    private TimeSpan(double seconds) {
        this.seconds = seconds;
    }

    public static TimeSpan of(double seconds) {
        return new TimeSpan(seconds);
    }

    public long toMillis() {
        return (long) (seconds * 1000.0);
    }
}
