/*
 * Abstract generic key-to-value base type with two annotations and no members.
 */
package com.lanmelor;

@NonnullByDefault3
@PlatformCompatible
public abstract class CacheMultiMap<K, V> extends com.google.common.collect.d<K, V> {}
