/*
 * Base class for SetMultimap decorators. Each overridden method forwards its call unchanged to
 * delegate(), and entries, get, removeAll and replaceValues return Set rather than the Collection
 * of plain Multimap. Subclasses supply delegate() and override single methods to change behaviour
 * while keeping set semantics.
 */
package com.lanmelor;

import com.google.common.collect.ForwardingMultimap;
import com.google.common.collect.SetMultimap;

import java.util.Map;
import java.util.Set;

import javax.annotation.CheckForNull;

@PlatformCompatible
@NonnullElementsByDefault
public abstract class ForwardingSetMultimap<K, V> extends ForwardingMultimap<K, V> implements SetMultimap<K, V> {
    @Override
    public Set<Map.Entry<K, V>> entries() {
        return delegate().entries();
    }

    @Override
    public Set<V> get(@NullableAnnotation K key) {
        return delegate().get(key);
    }

    @Override
    @IgnorableResult
    public Set<V> removeAll(@CheckForNull Object key) {
        return delegate().removeAll(key);
    }

    @Override
    @IgnorableResult
    public Set<V> replaceValues(@NullableAnnotation K key, Iterable<? extends V> values) {
        return delegate().replaceValues(key, values);
    }

    @Override
    public abstract SetMultimap<K, V> delegate();
}
