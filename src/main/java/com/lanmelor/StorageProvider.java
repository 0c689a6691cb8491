package com.lanmelor;

import java.util.Deque;
import java.util.Map;

/**
 * A diagnostic context: key-value pairs kept for the current thread.
 */
public interface StorageProvider {
    void put(String key, String value);

    String get(String key);

    void remove(String key);

    void clear();

    /** A copy of the current pairs. */
    Map<String, String> asMap();

    /** Replaces the current pairs with the given ones. */
    void putAll(Map<String, String> map);

    /** Stores a value under the key. */
    void store(String key, String value);

    /** The value stored under the key. */
    String resolve(String key);

    /** The values stored under the key, latest last. */
    Deque<String> getHistory(String key);

    /** Drops the value stored under the key. */
    void evict(String key);
}
