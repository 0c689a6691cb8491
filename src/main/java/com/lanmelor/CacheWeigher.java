/*
 * Contract for computing an integer weight from a cache key and value.
 */
package com.lanmelor;

@NonNullByDefault3
@PlatformCompatible
public interface CacheWeigher<K, V> {
    int weigh(K k, V v);
}
