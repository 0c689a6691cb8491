package com.lanmelor;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Counts, per key, how often a risk sign was seen in this process.
 */
public final class RiskCounter {
    private static final ConcurrentHashMap<String, Integer> counts = new ConcurrentHashMap<>();

    private RiskCounter() {
    }

    public static void increment(String key) {
        counts.merge(key, 1, Integer::sum);
    }

    public static int getCount(String key) {
        Integer count = counts.get(key);
        return count == null ? 0 : count;
    }
}
