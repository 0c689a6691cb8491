/*
 * The first getStamp call returns the initial value and every later call returns nextValue, so (5,
 * 9) yields 5, 9, 9, and the int constructor always yields the one value it was given.
 */
package com.lanmelor;

public class LongSwapCounter implements TimeSource {

    public final long nextValue;
    public long current;

    public LongSwapCounter(int initialValue) {
        this(initialValue, initialValue);
    }

    public LongSwapCounter(long initialValue, long nextValue) {
        current = initialValue;
        this.nextValue = nextValue;
    }

    @Override
    public long getStamp() {
        long returnValue = current;
        current = nextValue;
        return returnValue;
    }
}
