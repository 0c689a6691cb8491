/*
 * Cache contract combining Cache2 and ValueFunction. get declares ExecutionException for failed
 * loads and getUnchecked does not, getAll returns an ImmutableMap for many keys, and apply is
 * deprecated.
 */
package com.lanmelor;

import com.google.common.collect.ImmutableMap;

import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ExecutionException;

@PlatformCompatible
@NonNullByDefault3
public interface ValueLoadingCache<K, V> extends Cache2<K, V>, ValueFunction<K, V> {

    @Override
    @Deprecated
    V apply(K key);

    @IgnorableReturnValue
    V get(K key) throws ExecutionException;

    void refresh(K key);

    @Override
    ConcurrentMap<K, V> asMap();

    @IgnorableReturnValue
    V getUnchecked(K key);

    @IgnorableReturnValue
    ImmutableMap<K, V> getAll(Iterable<? extends K> keys) throws ExecutionException;
}
