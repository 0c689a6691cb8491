package com.lanmelor;

import com.google.common.base.Equivalence;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The concurrent map a MapMakerBuilder describes, which also hands out the entry an equal key is
 * stored under. Strong keys compare by the builder's key equivalence (equals when none is set);
 * weak keys compare by equals and go once nothing else holds them.
 *
 * @param <E> the entry type
 * @param <S> the segment type (the map is one segment)
 */
public class InternalMap<K, V, E extends InternalMap.Entry<K, V>, S> {

    /** A stored key with its value; a weak key reads as null once it has been collected. */
    public static final class Entry<K, V> {
        private final Object keyRef;
        public final V value;

        Entry(K key, V value, boolean weak) {
            this.keyRef = weak ? new java.lang.ref.WeakReference<>(key) : key;
            this.value = value;
        }

        @SuppressWarnings("unchecked")
        public K getKey() {
            return keyRef instanceof java.lang.ref.WeakReference
                    ? ((java.lang.ref.WeakReference<K>) keyRef).get() : (K) keyRef;
        }

        public V getValue() {
            return value;
        }
    }

    private final boolean weakKeys;
    private final Equivalence<Object> keyEquivalence;
    private final Map<Object, Entry<K, V>> entries;

    public InternalMap(MapMakerBuilder builder) {
        this.weakKeys = builder.weakKeys;
        this.keyEquivalence = builder.keyEquivalence != null ? builder.keyEquivalence : Equivalence.equals();
        if (weakKeys) {
            this.entries = Collections.synchronizedMap(new WeakHashMap<Object, Entry<K, V>>());
        } else if (builder.concurrencyLevel > 0) {
            this.entries = new ConcurrentHashMap<>(16, 0.75f, builder.concurrencyLevel);
        } else {
            this.entries = new ConcurrentHashMap<>();
        }
    }

    /** A map used as a set of its keys, every value being DummyValue.VALUE. */
    public static <K> InternalMap<K, MapMakerBuilder.DummyValue, ?, ?> createWithDummyValues(MapMakerBuilder builder) {
        return new InternalMap<K, MapMakerBuilder.DummyValue, Entry<K, MapMakerBuilder.DummyValue>, Void>(builder);
    }

    private Object lookupKey(Object key) {
        return weakKeys ? key : keyEquivalence.wrap(key);
    }

    /** The entry stored under a key equal to key, or null. */
    public Entry<K, V> getEntry(Object key) {
        return key == null ? null : entries.get(lookupKey(key));
    }

    /** Stores value under key unless an equal key is there; returns that key's value, else null. */
    public V putIfAbsent(K key, V value) {
        Preconditions.checkNotNull(key);
        Preconditions.checkNotNull(value);
        Entry<K, V> entry = new Entry<>(key, value, weakKeys);
        Entry<K, V> existing;
        if (weakKeys) {
            synchronized (entries) {
                existing = entries.get(key);
                if (existing == null || existing.getKey() == null) {
                    entries.put(key, entry);
                    return null;
                }
            }
        } else {
            existing = ((ConcurrentHashMap<Object, Entry<K, V>>) entries).putIfAbsent(lookupKey(key), entry);
        }
        return existing == null ? null : existing.value;
    }
}
