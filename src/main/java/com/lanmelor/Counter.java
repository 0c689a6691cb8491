package com.lanmelor;

/**
 * Running total: increment and add raise it, and sum reads it.
 */
@NonNullByDefault3
@PlatformCompatible
public interface Counter {

    /**
     * Increments the counter.
     */
    void increment();

    /**
     * Adds the given value to the counter.
     *
     * @param value the value to add
     */
    void add(long value);

    /**
     * Returns the count.
     *
     * @return the count
     */
    long sum();
}
