/*
 * Map interface with an inverse() view keyed by the values, a forcePut alongside put, both
 * possibly returning null, and values() declared as a Set.
 */
package com.lanmelor;

import java.util.Map;
import java.util.Set;

import javax.annotation.CheckForNull;

@CompatibilityMarker
@PlatformCompatible
public interface BiValueMap<K, V> extends Map<K, V> {
    @CheckForNull
    @Unchecked
    V forcePut(@NullableAnnotation K k, @NullableAnnotation V v);

    BiValueMap<V, K> inverse();

    @Override
    @CheckForNull
    @Unchecked
    V put(@NullableAnnotation K k, @NullableAnnotation V v);

    @Override
    void putAll(Map<? extends K, ? extends V> map);

    @Override
    Set<V> values();
}
