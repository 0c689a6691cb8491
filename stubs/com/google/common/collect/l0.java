package com.google.common.collect;

import com.google.common.base.Objects;
import com.google.common.base.Preconditions;

import java.util.Arrays;

/**
 * Stand-in for an obfuscated Guava class: a hash map from keys to positive int counts, kept in
 * flat arrays (keys, values, and per entry its hash with the index of the next entry in its
 * bucket). Entries 0 to size - 1 iterate in insertion order. The members keep the obfuscated
 * names that its subclass CompactLinkedHashMap overrides and calls.
 */
public class l0<K> {
    private static final int UNSET = -1;
    private static final long NEXT_MASK = 0xFFFFFFFFL;
    private static final long HASH_MASK = ~NEXT_MASK;
    private static final int MAX_TABLE_SIZE = 1 << 30;

    transient Object[] keys;
    transient int[] values;
    transient int size;
    private transient int[] table;
    private transient long[] entries;
    private transient float loadFactor;
    private transient int threshold;

    public l0() {
        tiapRėtiapRೞė(3, 1.0F);
    }

    public l0(int expectedSize, float loadFactor) {
        tiapRėtiapRೞė(expectedSize, loadFactor);
    }

    /** Empties the map and sizes it for expectedSize entries. */
    public void tiapRėtiapRೞė(int expectedSize, float loadFactor) {
        Preconditions.checkArgument(expectedSize >= 0, "Initial capacity must be non-negative");
        Preconditions.checkArgument(loadFactor > 0, "Illegal load factor");
        int buckets = tableSize(expectedSize, loadFactor);
        this.table = new int[buckets];
        Arrays.fill(table, UNSET);
        this.loadFactor = loadFactor;
        this.keys = new Object[expectedSize];
        this.values = new int[expectedSize];
        this.entries = new long[expectedSize];
        Arrays.fill(entries, UNSET);
        this.threshold = Math.max(1, (int) (buckets * loadFactor));
        this.size = 0;
    }

    /** The number of entries. */
    public int apIObıapIObݛı() {
        return size;
    }

    /** The index of the first entry, or -1 when empty. */
    public int ho8mkĉho8mk͜ĉ() {
        return size == 0 ? -1 : 0;
    }

    /** The index of the entry after index, or -1 at the end. */
    public int PJkMGğPJkMGݛğ(int index) {
        return index + 1 < size ? index + 1 : -1;
    }

    /** Where iteration goes on after the entry at removedIndex was removed. */
    public int DfhPAġDfhPAԝġ(int oldNextIndex, int removedIndex) {
        return oldNextIndex - 1;
    }

    @SuppressWarnings("unchecked")
    public K tt2oĐtt2oࣵĐ(int index) {
        Preconditions.checkElementIndex(index, size);
        return (K) keys[index];
    }

    public int m6p4xĒm6p4xాĒ(int index) {
        Preconditions.checkElementIndex(index, size);
        return values[index];
    }

    /** Sets the count of key, which must be positive; returns its previous count, or 0. */
    public int PfFYjĢPfFYjИĢ(K key, int value) {
        Preconditions.checkArgument(value > 0, "count must be positive but was: %s", value);
        int hash = smear(key == null ? 0 : key.hashCode());
        int tableIndex = hash & (table.length - 1);
        int newEntryIndex = size;
        int next = table[tableIndex];
        if (next == UNSET) {
            table[tableIndex] = newEntryIndex;
        } else {
            int last;
            long entry;
            do {
                last = next;
                entry = entries[next];
                if ((int) (entry >>> 32) == hash && Objects.equal(key, keys[next])) {
                    int oldValue = values[next];
                    values[next] = value;
                    return oldValue;
                }
                next = (int) entry;
            } while (next != UNSET);
            entries[last] = swapNext(entry, newEntryIndex);
        }
        if (newEntryIndex == Integer.MAX_VALUE) {
            throw new IllegalStateException("Cannot contain more than Integer.MAX_VALUE elements!");
        }
        int newSize = newEntryIndex + 1;
        if (newSize > entries.length) {
            RDyN0ĪRDyN0ࠝĪ(entries.length + Math.max(1, entries.length >>> 1));
        }
        tMOnQĘtMOnQɱĘ(newEntryIndex, key, value, hash);
        this.size = newSize;
        if (newEntryIndex >= threshold) {
            resizeTable(2 * table.length);
        }
        return 0;
    }

    /** Writes a new entry into slot entryIndex, at the end of its bucket. */
    public void tMOnQĘtMOnQɱĘ(int entryIndex, K key, int value, int hash) {
        entries[entryIndex] = ((long) hash << 32) | NEXT_MASK;
        keys[entryIndex] = key;
        values[entryIndex] = value;
    }

    /** Grows the entry arrays to newCapacity slots. */
    public void RDyN0ĪRDyN0ࠝĪ(int newCapacity) {
        keys = Arrays.copyOf(keys, newCapacity);
        values = Arrays.copyOf(values, newCapacity);
        int oldCapacity = entries.length;
        entries = Arrays.copyOf(entries, newCapacity);
        if (newCapacity > oldCapacity) {
            Arrays.fill(entries, oldCapacity, newCapacity, UNSET);
        }
    }

    /** Moves the last entry into slot dstIndex, whose entry is gone, and fixes its bucket. */
    public void R2Hj8ěR2Hj8ॷě(int dstIndex) {
        int srcIndex = size - 1;
        if (dstIndex < srcIndex) {
            keys[dstIndex] = keys[srcIndex];
            values[dstIndex] = values[srcIndex];
            keys[srcIndex] = null;
            values[srcIndex] = 0;
            long lastEntry = entries[srcIndex];
            entries[dstIndex] = lastEntry;
            entries[srcIndex] = UNSET;
            int tableIndex = (int) (lastEntry >>> 32) & (table.length - 1);
            int lastNext = table[tableIndex];
            if (lastNext == srcIndex) {
                table[tableIndex] = dstIndex;
            } else {
                int previous;
                long entry;
                do {
                    previous = lastNext;
                    entry = entries[lastNext];
                    lastNext = (int) entry;
                } while (lastNext != srcIndex);
                entries[previous] = swapNext(entry, dstIndex);
            }
        } else {
            keys[dstIndex] = null;
            values[dstIndex] = 0;
            entries[dstIndex] = UNSET;
        }
    }

    /** Removes every entry. */
    public void BfwkOQĀBfwkOQबĀ() {
        Arrays.fill(keys, 0, size, null);
        Arrays.fill(values, 0, size, 0);
        Arrays.fill(table, UNSET);
        Arrays.fill(entries, UNSET);
        this.size = 0;
    }

    private void resizeTable(int newCapacity) {
        if (table.length >= MAX_TABLE_SIZE) {
            threshold = Integer.MAX_VALUE;
            return;
        }
        int newThreshold = 1 + (int) (newCapacity * loadFactor);
        int[] newTable = new int[newCapacity];
        Arrays.fill(newTable, UNSET);
        int mask = newCapacity - 1;
        for (int i = 0; i < size; i++) {
            int hash = (int) (entries[i] >>> 32);
            int tableIndex = hash & mask;
            int next = newTable[tableIndex];
            newTable[tableIndex] = i;
            entries[i] = ((long) hash << 32) | (NEXT_MASK & next);
        }
        this.threshold = newThreshold;
        this.table = newTable;
    }

    private static long swapNext(long entry, int newNext) {
        return (HASH_MASK & entry) | (NEXT_MASK & newNext);
    }

    private static int smear(int hashCode) {
        return 0x1b873593 * Integer.rotateLeft(hashCode * 0xcc9e2d51, 15);
    }

    private static int tableSize(int expectedEntries, double loadFactor) {
        expectedEntries = Math.max(expectedEntries, 2);
        int tableSize = Integer.highestOneBit(expectedEntries);
        if (expectedEntries > (int) (loadFactor * tableSize)) {
            tableSize <<= 1;
            return tableSize > 0 ? tableSize : MAX_TABLE_SIZE;
        }
        return tableSize;
    }
}
