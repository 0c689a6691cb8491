package com.lanmelor;

import java.util.Arrays;

/**
 * A map from int keys to objects kept as two parallel arrays sorted by key (like a SparseArray).
 * {@code values} holds the sorted keys, read by index after {@link #refresh()} when {@code dirty}.
 */
public class IntKeyCache<E> {
    public boolean dirty;
    public int[] values = new int[0];
    public Object[] items = new Object[0];
    public int size;

    /** The value stored under key, or valueIfKeyNotFound. */
    @SuppressWarnings("unchecked")
    public E get(int key, E valueIfKeyNotFound) {
        int i = Arrays.binarySearch(values, 0, size, key);
        return i < 0 ? valueIfKeyNotFound : (E) items[i];
    }

    /** Adds or replaces the value under key, keeping the keys sorted. */
    public void put(int key, E value) {
        int i = Arrays.binarySearch(values, 0, size, key);
        if (i >= 0) {
            items[i] = value;
            return;
        }
        i = ~i;
        if (size == values.length) {
            int capacity = Math.max(4, size * 2);
            values = Arrays.copyOf(values, capacity);
            items = Arrays.copyOf(items, capacity);
        }
        System.arraycopy(values, i, values, i + 1, size - i);
        System.arraycopy(items, i, items, i + 1, size - i);
        values[i] = key;
        items[i] = value;
        size++;
    }

    /** The key at index, 0 <= index < size, in ascending key order. */
    public int keyAt(int index) {
        if (dirty) {
            refresh();
        }
        return values[index];
    }

    /** Nothing removes entries, so the arrays are always compact: this only clears the flag. */
    public void refresh() {
        dirty = false;
    }

    /** The value stored under key, or null. */
    public E get(int key) {
        return get(key, null);
    }

    /** How many keys are stored. */
    public int size() {
        return size;
    }

    /** Removes every entry. */
    public void clear() {
        Arrays.fill(items, 0, size, null);
        size = 0;
        dirty = false;
    }
}
