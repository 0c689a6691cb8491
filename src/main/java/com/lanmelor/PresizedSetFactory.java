package com.lanmelor;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Creates insertion-ordered sets sized for an expected number of elements.
 */
public final class PresizedSetFactory {
    private PresizedSetFactory() {
    }

    public static <E> Set<E> createWithExpectedSize(int expectedSize) {
        return new LinkedHashSet<>(SetFactory.capacityFor(expectedSize));
    }
}
