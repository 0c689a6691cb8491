package com.lanmelor;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Reading state cached per book gid while a purchase is pending.
 */
public final class ReadPrefsCache {

    private static final Map<String, Object> CACHE = new ConcurrentHashMap<>();

    private ReadPrefsCache() {
    }

    public static Object getCached(String gid) {
        return CACHE.get(gid);
    }

    public static void removeCached(String gid) {
        CACHE.remove(gid);
    }
}
