package com.lanmelor;

/**
 * Source of monotonic time in nanoseconds.
 */
public interface Clock {
    long nanoTime();
}
