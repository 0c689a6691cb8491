/*
 * Keeps one process-wide ConcurrentHashMap of AdData by string key, created lazily by getInstance
 * with double-checked locking on the volatile instance field.
 */
package com.lanmelor;

import java.util.concurrent.ConcurrentHashMap;

public class SharedCache {
    public static volatile SharedCache instance;
    public ConcurrentHashMap<String, AdData> cache = new ConcurrentHashMap<>();

    public static SharedCache getInstance() {
        if (instance == null) {
            synchronized (SharedCache.class) {
                if (instance == null) {
                    instance = new SharedCache();
                }
            }
        }
        return instance;
    }

}
