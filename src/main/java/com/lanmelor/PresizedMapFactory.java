package com.lanmelor;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Creates insertion-ordered maps sized for an expected number of entries.
 */
public final class PresizedMapFactory {
    private PresizedMapFactory() {
    }

    public static <K, V> Map<K, V> createWithExpectedSize(int expectedSize) {
        return new LinkedHashMap<>(SetFactory.capacityFor(expectedSize));
    }
}
