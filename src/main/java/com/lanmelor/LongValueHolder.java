/*
 * Mutable holder for a long that starts at zero unless a value is given.
 */
package com.lanmelor;

/**
 * Mutable long holder.
 */
public class LongValueHolder {
    public long value;

    public LongValueHolder() {
        this(0L);
    }

    public LongValueHolder(long value) {
        this.value = value;
    }
}
