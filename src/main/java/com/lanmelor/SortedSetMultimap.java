/*
 * Multimap contract whose value collections are SortedSets: get, removeAll and replaceValues
 * narrow their results, and valueComparator gives the value order or may return null.
 */
package com.lanmelor;

import java.util.Collection;
import java.util.Comparator;
import java.util.Map;
import java.util.SortedSet;

import javax.annotation.CheckForNull;

@NonnullByDefault3
@PlatformCompatible
public interface SortedSetMultimap<K, V> extends MultimapBase<K, V> {
    @Override
    SortedSet<V> get(@NullableAnnotation K k);

    @Override
    @CanIgnoreResult
    SortedSet<V> removeAll(@CheckForNull Object obj);

    @Override
    @CanIgnoreResult
    SortedSet<V> replaceValues(@NullableAnnotation K k, Iterable<? extends V> iterable);

    /**
     * The view keeps Collection<V> as its value type, not SortedSet<V>.
     */
    @Override
    Map<K, Collection<V>> asMap();

    @CheckForNull
    Comparator<? super V> valueComparator();
}
