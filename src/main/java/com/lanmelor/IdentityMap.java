/*
 * Maps keys by reference identity in a fixed-size table of singly linked buckets, indexed by
 * System.identityHashCode masked to the table size. The table never grows, so more entries only
 * lengthen chains, and entries leave only all at once through clear. Besides get and put, full
 * scans count entries and find a Class key by name.
 */
package com.lanmelor;

import java.util.Arrays;

public class IdentityMap<K, V> {
    public static final int DEFAULT_CAPACITY = 8192;
    /**
     * Holds capacity minus one; with a power-of-two capacity such as 8192 the mask 8191 keeps the
     * low 13 bits of the hash, so every bucket is reachable.
     */
    public final int mask;
    public final Node<K, V>[] table;

    public static final class Node<K, V> {
        public final K key;
        public final int hash;
        public final Node<K, V> next;
        public V value;

        public Node(K key2, V value2, int h2, Node<K, V> next2) {
            this.key = key2;
            this.value = value2;
            this.next = next2;
            this.hash = h2;
        }
    }

    public IdentityMap() {
        this(8192);
    }

    public int size() {
        int size = 0;
        Node<K, V>[] nodeArr = this.table;
        int i = nodeArr.length;
        for (int i2 = 0; i2 < i; i2++) {
            Node<K, V> n = nodeArr[i2];
            while (n != null) {
                size++;
                n = n.next;
            }
        }
        return size;
    }

    public Class<?> findClass(String clsName) {
        for (int i = 0; i < this.table.length; i++) {
            for (Node<K, V> m = this.table[i]; m != null; m = m.next) {
                K k = m.key;
                if (k instanceof Class) {
                    Class<?> j = (Class) k;
                    if (j.getName().equals(clsName)) {
                        return j;
                    }
                }
            }
        }
        return null;
    }

    public final V get(K key) {
        // Compares with ==, so an equal but distinct key misses.
        for (Node<K, V> n = this.table[System.identityHashCode(key) & this.mask]; n != null; n = n.next) {
            if (key == n.key) {
                return n.value;
            }
        }
        return null;
    }

    /**
     * Returns true when an existing key's value was replaced, and false when a new node was pushed
     * onto the head of its bucket.
     */
    public boolean put(K key, V value) {
        int h = System.identityHashCode(key);
        int index = this.mask & h;
        for (Node<K, V> n = this.table[index]; n != null; n = n.next) {
            if (key == n.key) {
                n.value = value;
                return true;
            }
        }
        this.table[index] = new Node(key, value, h, this.table[index]);
        return false;
    }

    public IdentityMap(int capacity) {
        this.mask = capacity - 1;
        this.table = new Node[capacity];
    }

    public void clear() {
        Arrays.fill(this.table, null);
    }
}
