/*
 * Abstract generic type whose constructor passes a key-to-collection map to its superclass.
 */
package com.lanmelor;

import java.util.Collection;
import java.util.Map;

@GwtCompatible(emulated=true)
public abstract class MapBackedMultimap2<K, V> extends com.google.common.collect.g<K, V> {
    public MapBackedMultimap2(Map<K, Collection<V>> map) { super(map); }

}
