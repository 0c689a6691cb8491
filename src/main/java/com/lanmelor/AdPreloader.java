package com.lanmelor;

import java.util.HashMap;
import java.util.Map;

/**
 * The loads still running, by cache key; a finished load takes its key out
 * (ResultCacheCallback).
 */
public class AdPreloader {
    public static final Map<String, Object> pending = new HashMap<>();

    public static Map<String, Object> getPending() {
        return pending;
    }
}
