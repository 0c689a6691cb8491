/*
 * Declares a generic key-value cache contract: single and bulk lookup, load-on-miss through a
 * Callable, direct puts, invalidation, size, statistics and a live ConcurrentMap view. It holds no
 * state or logic of its own, and its deprecation annotation points callers to CacheBuilder.
 */
package com.lanmelor;

import com.google.common.collect.ImmutableMap;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ExecutionException;

import javax.annotation.CheckForNull;

@DeprecatedWith("Use CacheBuilder.newBuilder().build()")
@NonNullByDefault3
@PlatformCompatible
public abstract interface Cache2<K, V>
{
    
    abstract ConcurrentMap<K, V> asMap();
    
    abstract void cleanUp();
    
    /**
     * Callers must handle the declared ExecutionException when the supplied Callable is used to
     * produce a missing value.
     */
    @Unchecked
    abstract V get(K paramK, Callable<? extends V> paramCallable)
        throws ExecutionException;
    
    abstract ImmutableMap<K, V> getAllPresent(Iterable<? extends Object> paramIterable);
    
    @CheckForNull
    @Unchecked
    abstract V getIfPresent(@TypeParam("K") Object paramObject);
    
    abstract void invalidate(@TypeParam("K") Object paramObject);
    
    abstract void invalidateAll();
    
    abstract void invalidateAll(Iterable<? extends Object> paramIterable);
    
    abstract void put(K paramK, V paramV);
    
    abstract void putAll(Map<? extends K, ? extends V> paramMap);
    
    abstract long size();
    
    abstract CacheStats stats();
}
