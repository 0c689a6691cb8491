package com.lanmelor;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/**
 * One bucket entry of a WeakMap: the key is held weakly, entries of a bucket are chained.
 */
public class WeakMapEntry<K, V> extends WeakReference<Object> {
    public V value;
    public final int hash;
    public WeakMapEntry<K, V> next;

    public WeakMapEntry(Object key, V value, ReferenceQueue<Object> queue, int hash, WeakMapEntry<K, V> next) {
        super(key, queue);
        this.value = value;
        this.hash = hash;
        this.next = next;
    }
}
