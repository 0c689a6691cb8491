package com.lanmelor;

import java.util.HashMap;
import java.util.Map;

/**
 * Creates hash maps.
 */
public final class MapFactory {
    private MapFactory() {
    }

    public static <K, V> Map<K, V> create() {
        return new HashMap<>();
    }

    /**
     * A hash map sized so that {@code expectedSize} entries fit without rehashing.
     */
    public static <K, V> Map<K, V> createWithExpectedSize(int expectedSize) {
        return new HashMap<>(SetFactory.capacityFor(expectedSize));
    }
}
