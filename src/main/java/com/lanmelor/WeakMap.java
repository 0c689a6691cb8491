package com.lanmelor;

/**
 * The table of a weak-keyed hash map as its spliterators walk it: the buckets, the modification
 * count, and the stand-in object that a null key is stored under.
 */
public class WeakMap<K, V> {
    /** The key stored for a null key. */
    public static final Object NULL_KEY = new Object();

    @SuppressWarnings("unchecked")
    public WeakMapEntry<K, V>[] table = new WeakMapEntry[16];
    public int modCount;

    /** The caller's key for a stored one: null for {@link #NULL_KEY}. */
    public static Object unwrapKey(Object key) {
        return key == NULL_KEY ? null : key;
    }
}
