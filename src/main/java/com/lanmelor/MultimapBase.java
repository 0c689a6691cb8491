package com.lanmelor;

import java.util.Collection;
import java.util.Map;

/**
 * A map from keys to collections of values.
 */
public interface MultimapBase<K, V> {
    /** The values of the key; empty when it has none. */
    Collection<V> get(K key);

    /** Removes the key's values and returns them. */
    Collection<V> removeAll(Object key);

    /** Replaces the key's values and returns the old ones. */
    Collection<V> replaceValues(K key, Iterable<? extends V> values);

    Map<K, Collection<V>> asMap();
}
