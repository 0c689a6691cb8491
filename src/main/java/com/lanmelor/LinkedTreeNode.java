/*
 * A map entry that sits in two structures at once: a tree through parent, left, right and height,
 * and a circular doubly linked list through prev and next. A header node starts the list pointing
 * at itself, and each later node is spliced in by its constructor. Equality and hashing follow the
 * Map.Entry contract on key and value.
 */
package com.lanmelor;

import java.util.Map;

public final class LinkedTreeNode<K, V> implements Map.Entry<K, V> {
    public LinkedTreeNode<K, V> left;

    public final K key;

    public int height;
    public V value;

    public LinkedTreeNode<K, V> prev;

    public LinkedTreeNode<K, V> next;

    public LinkedTreeNode<K, V> right;

    public LinkedTreeNode<K, V> parent;

    /**
     * The header sentinel: with a null key and prev and next pointing at itself, it stands for an
     * empty list.
     */
    public LinkedTreeNode() {
        this.key = null;
        this.prev = this;
        this.next = this;
    }

    /**
     * Splices the new node in between prev and next, so the two must already be neighbours in the
     * list or the links break; height 1 marks a new leaf.
     */
    public LinkedTreeNode(LinkedTreeNode<K, V> parent, K k, LinkedTreeNode<K, V> next, LinkedTreeNode<K, V> prev) {
        this.parent = parent;
        this.key = k;
        this.height = 1;
        this.next = next;
        this.prev = prev;
        prev.next = this;
        next.prev = this;
    }

    public boolean equals(Object o) {
        // Accepts any Map.Entry, not just this class, and compares both key and value with
        // null-aware equality.
        if (o instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) o;
            K k = this.key;
            if (k == null ? entry.getKey() == null : k.equals(entry.getKey())) {
                V v = this.value;
                Object value = entry.getValue();
                if (v == null ? value == null : v.equals(value)) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    @Override // java.util.Map.Entry
    public K getKey() {
        return this.key;
    }

    @Override // java.util.Map.Entry
    public V getValue() {
        return this.value;
    }

    public int hashCode() {
        K k = this.key;
        int hashCode = k == null ? 0 : k.hashCode();
        V v = this.value;
        // XOR of the key and value hashes (null counts as 0), which keeps hashCode consistent with
        // equals.
        return hashCode ^ (v != null ? v.hashCode() : 0);
    }

    @Override // java.util.Map.Entry
    public V setValue(V v) {
        V oldValue = this.value;
        this.value = v;
        return oldValue;
    }

    public String toString() {
        return this.key + "=" + this.value;
    }
}
