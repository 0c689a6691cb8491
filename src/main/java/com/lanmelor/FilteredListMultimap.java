/*
 * Narrows a key-filtered multimap to the ListMultimap interface. FilteredMultimap does all the
 * work, and each override here only casts its result to the list type.
 */
package com.lanmelor;

import com.google.common.collect.ListMultimap;

import java.util.List;

import javax.annotation.CheckForNull;

@PlatformCompatible
@NonnullByDefault3
public final class FilteredListMultimap<K, V> extends FilteredMultimap<K, V>
implements ListMultimap<K, V> {
    /**
     * Only a ListMultimap can be wrapped, matching the List return types of the overrides below.
     */
    public FilteredListMultimap(ListMultimap<K, V> unfiltered, Predicate<? super K> keyPredicate) {
        super(unfiltered, keyPredicate);
    }

    @Override
    public ListMultimap<K, V> unfiltered() {
        return (ListMultimap<K, V>) super.unfiltered();
    }

    @Override
    public List<V> get(@NullableAnnotation K key) {
        return (List<V>) super.get(key);
    }

    @Override
    public List<V> removeAll(@CheckForNull Object key) {
        return (List<V>) super.removeAll(key);
    }

    @Override
    public List<V> replaceValues(@NullableAnnotation K key, Iterable<? extends V> values) {
        return (List<V>) super.replaceValues(key, values);
    }
}
