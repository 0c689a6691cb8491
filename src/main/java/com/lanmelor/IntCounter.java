package com.lanmelor;

import java.io.Serializable;

import javax.annotation.CheckForNull;

/** A mutable int value. */
@NonnullByDefault3
@PlatformCompatible
public final class IntCounter implements Serializable {
    /**
     * Reads and writes use no locking, so sharing an instance across threads needs outside
     * synchronization.
     */
    private int value;

    /**
     * Constructs a new instance with the specified value.
     *
     * @param value the initial value
     */
    public IntCounter(int value) {
        this.value = value;
    }

    public int getAndSet(int newValue) {
        int result = value;
        value = newValue;
        return result;
    }


    public void add(int delta) {
        // Overflow wraps silently, so Integer.MAX_VALUE + 1 becomes Integer.MIN_VALUE.
        value += delta;
    }

    /**
     * Adds {@code delta} into the held value and returns the new value.
     *
     * @param delta the value to add
     */
    public int addAndGet(int delta) {
        return value += delta;
    }

    /**
     * Equality and hash use the mutable value, so an instance mutated while inside a hash set or
     * map key becomes unfindable.
     */
    @Override
    public boolean equals(@CheckForNull Object obj) {
        return (obj instanceof IntCounter) && ((IntCounter) obj).value == value;
    }

    /** Returns the current value. */
    public int get() {
        return value;
    }

    @Override
    public int hashCode() {
        return value;
    }

    /**
     * Sets the held value to {@code newValue}.
     *
     * @param newValue the new value
     */
    public void set(int newValue) {
        value = newValue;
    }

    @Override
    public String toString() {
        return Integer.toString(value);
    }
}
