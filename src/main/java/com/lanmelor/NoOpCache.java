/*
 * Implements StorageProvider so that nothing is kept: every write, eviction and clear is ignored,
 * and every lookup returns null.
 */
package com.lanmelor;

import java.util.Deque;
import java.util.Map;

public class NoOpCache implements StorageProvider {

    @Override
    public Map<String, String> asMap() {
        // Callers get null rather than an empty map, so they must check for null before iterating.
        return null;
    }

    @Override
    public void put(String key, String value) {

    }

    @Override
    public void putAll(Map<String, String> map) {

    }

    @Override
    public String resolve(String key) {
        return null;
    }

    @Override
    public String get(String key) {
        return null;
    }

    /**
     * Returns null, not an empty history, for every key.
     */
    @Override
    public Deque<String> getHistory(String key) {
        return null;
    }

    @Override
    public void evict(String key) {

    }

    @Override
    public void clear() {

    }

    @Override
    public void remove(String key) {

    }

    @Override
    public void store(String key, String value) {

    }
}
