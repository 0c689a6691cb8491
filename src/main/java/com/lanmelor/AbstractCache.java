package com.lanmelor;

import java.util.WeakHashMap;

/**
 * Map kept as a doubly linked list of entries in insertion order. A key is never overwritten,
 * and listeners hear of each entry just before it is unlinked.
 */
public class AbstractCache<K, V> {
    public SimpleEntry<K, V> head;
    public SimpleEntry<K, V> tail;
    public int size;
    public final WeakHashMap<EvictionListener<K, V>, Boolean> listeners = new WeakHashMap<>();

    public SimpleEntry<K, V> getNode(K key) {
        SimpleEntry<K, V> node = head;
        while (node != null) {
            if (node.key.equals(key)) {
                break;
            }
            node = node.next;
        }
        return node;
    }

    /**
     * Returns the value already stored under key, or stores value and returns null.
     */
    public V put(K key, V value) {
        SimpleEntry<K, V> node = getNode(key);
        if (node != null) {
            return node.value;
        }
        newNode(key, value);
        return null;
    }

    /**
     * Appends a new entry at the tail.
     */
    public SimpleEntry<K, V> newNode(K key, V value) {
        SimpleEntry<K, V> node = new SimpleEntry<>(key, value);
        size++;
        if (tail == null) {
            head = node;
            tail = node;
            return node;
        }
        tail.next = node;
        node.prev = tail;
        tail = node;
        return node;
    }

    public V remove(K key) {
        SimpleEntry<K, V> node = getNode(key);
        if (node == null) {
            return null;
        }
        size--;
        for (EvictionListener<K, V> listener : listeners.keySet()) {
            listener.onEvict(node);
        }
        if (node.prev != null) {
            node.prev.next = node.next;
        } else {
            head = node.next;
        }
        if (node.next != null) {
            node.next.prev = node.prev;
        } else {
            tail = node.prev;
        }
        node.next = null;
        node.prev = null;
        return node.value;
    }
}
