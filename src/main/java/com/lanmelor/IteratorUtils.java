package com.lanmelor;

import com.google.common.collect.Iterators;
import com.google.common.collect.UnmodifiableIterator;

/**
 * Helpers for iterators; Guava's Iterators does the work.
 */
public final class IteratorUtils {
    private IteratorUtils() {
    }

    /**
     * An iterator over the one given value.
     */
    public static <T> UnmodifiableIterator<T> singletonIterator(T value) {
        return Iterators.singletonIterator(value);
    }
}
