/*
 * Key-value pair with a fixed key and value that can also be linked into a doubly linked chain
 * through its mutable next and prev fields.
 */
package com.lanmelor;

import java.util.Map;

public class SimpleEntry<K, V> implements Map.Entry<K, V> {

    public final K key;
    public SimpleEntry<K, V> next;
    public SimpleEntry<K, V> prev;
    public final V value;

    public SimpleEntry(K key, V value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        boolean equal = true;
        if (o == this) {
            return true;
        }
        // Only another SimpleEntry can compare equal, so any other Map.Entry with the same key and
        // value does not.
        if (!(o instanceof SimpleEntry)) {
            return false;
        }
        SimpleEntry other = (SimpleEntry) o;
        // The links are ignored here, and a null key or value on this entry throws
        // NullPointerException.
        if (!(this.key.equals(other.key) && this.value.equals(other.value))) {
            equal = false;
        }
        return equal;
    }

    @Override // java.util.Map.Entry
    public K getKey() {
        return this.key;
    }

    @Override // java.util.Map.Entry
    public V getValue() {
        return this.value;
    }

    @Override
    public int hashCode() {
        // Key hash XOR value hash, so entries that are equal hash alike.
        return this.key.hashCode() ^ this.value.hashCode();
    }

    @Override // java.util.Map.Entry
    public V setValue(V v) {
        throw new UnsupportedOperationException("An entry modification is not supported");
    }

    @Override
    public String toString() {
        return this.key + "=" + this.value;
    }
}
