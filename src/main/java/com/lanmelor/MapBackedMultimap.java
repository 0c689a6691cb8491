/*
 * Abstract multimap whose keys map to value collections stored in the map handed to the
 * superclass.
 */
package com.lanmelor;

import java.util.Collection;
import java.util.Map;

@GwtCompatible(
  emulated = true
)
public abstract class MapBackedMultimap<K, V> extends com.google.common.collect.g<K, V> {
    public MapBackedMultimap(Map<K, Collection<V>> map) {
        super(map);
    }
}
