package com.google.common.collect;

import java.util.Collection;
import java.util.Map;

/**
 * Stand-in for an obfuscated Guava class (a multimap kept as a map from each key to its
 * collection of values); Guava's AbstractMapBasedMultimap does the work.
 */
public abstract class g<K, V> extends AbstractMapBasedMultimap<K, V> {
    protected g(Map<K, Collection<V>> map) {
        super(map);
    }
}
