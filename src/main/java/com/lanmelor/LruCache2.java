/*
 * Keeps a key-to-node HashMap beside the inherited doubly linked node list; put adds only new
 * keys, and remove tells eviction listeners, then unlinks the node.
 */
package com.lanmelor;

import java.util.HashMap;

public class LruCache2<K, V> extends AbstractCache<K, V> {
    public HashMap<K, SimpleEntry<K, V>> nodeMap = new HashMap<>();

    @Override
    public V put(K key, V value) {
        SimpleEntry<K, V> node = nodeMap.get(key);
        // An existing key keeps its old value: the new value is discarded and the old one is
        // returned.
        if (node != null) {
            return node.value;
        }
        nodeMap.put(key, newNode(key, value));
        return null;
    }


    @Override
    public V remove(K key) {
        SimpleEntry<K, V> node = getNode(key);
        V value = null;
        if (node != null) {
            size--;

            if (!listeners.isEmpty()) {
                for (EvictionListener<K, V> listener : listeners.keySet()) {
                    listener.onEvict(node);
                }
            }

            // A node with no prev was the head, and one with no next was the tail, so that end of
            // the list moves inward.
            SimpleEntry<K, V> prev = node.prev, next = node.next;
            if (prev != null) {
                prev.next = next;
            } else {
                head = next;
            }
            if (node.next != null) {
                node.next.prev = prev;
            } else {
                tail = prev;
            }
            node.next = node.prev = null;
            value = node.value;
        }
        nodeMap.remove(key);
        return value;
    }

    @Override
    public SimpleEntry<K, V> getNode(K key) {
        return nodeMap.get(key);
    }
}
