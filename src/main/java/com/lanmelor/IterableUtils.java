package com.lanmelor;

import com.google.common.collect.Iterables;

import java.util.Collection;

/**
 * Helpers for iterables; Guava's Iterables does the work.
 */
public final class IterableUtils {
    private IterableUtils() {
    }

    /**
     * Adds every element of elements to target; true when target changed.
     */
    public static <T> boolean addAll(Collection<T> target, Iterable<? extends T> elements) {
        return Iterables.addAll(target, elements);
    }
}
