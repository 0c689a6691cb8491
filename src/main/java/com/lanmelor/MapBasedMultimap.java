/*
 * Abstract base whose backing map from each key to a collection of values goes to the superclass
 * constructor.
 */
package com.lanmelor;

import java.util.Collection;
import java.util.Map;

@GwtEmulated(emulated = true)
public abstract class MapBasedMultimap<K, V> extends com.google.common.collect.a<K, V> {
    public MapBasedMultimap(Map<K, Collection<V>> map) {
        super(map);
    }
}
