package com.lanmelor;

/**
 * Told about an entry just before its cache unlinks it.
 */
public interface EvictionListener<K, V> {
    void onEvict(SimpleEntry<K, V> entry);
}
