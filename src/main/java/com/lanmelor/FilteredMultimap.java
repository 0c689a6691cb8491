package com.lanmelor;

import com.google.common.collect.Multimap;
import com.google.common.collect.Multimaps;

/**
 * A live view of the entries of a multimap whose keys the predicate accepts; putting a key it
 * rejects throws IllegalArgumentException. Guava's key-filtered view does the work.
 */
public class FilteredMultimap<K, V> extends com.google.common.collect.ForwardingMultimap<K, V> {
    public final Multimap<K, V> unfiltered;
    public final Predicate<? super K> keyPredicate;
    public final Multimap<K, V> filtered;

    public FilteredMultimap(Multimap<K, V> unfiltered, final Predicate<? super K> keyPredicate) {
        this.unfiltered = unfiltered;
        this.keyPredicate = keyPredicate;
        this.filtered = Multimaps.filterKeys(unfiltered, new com.google.common.base.Predicate<K>() {
            @Override
            public boolean apply(K key) {
                return keyPredicate.apply(key);
            }
        });
    }

    @Override
    protected Multimap<K, V> delegate() {
        return filtered;
    }

    /** The multimap this view filters. */
    public Multimap<K, V> unfiltered() {
        return unfiltered;
    }
}
