package com.lanmelor;

/**
 * State of a spliterator over a WeakMap's buckets: the range [index, fence), the size estimate,
 * the modification count it expects and the chain entry it is in.
 */
public abstract class WeakMapSpliteratorBase<K, V> {
    public final WeakMap<K, V> map;
    public WeakMapEntry<K, V> current;
    public int index;
    public int fence;
    public int est;
    public int expectedModCount;

    public WeakMapSpliteratorBase(WeakMap<K, V> map, int origin, int fence, int est, int expectedModCount) {
        this.map = map;
        this.index = origin;
        this.fence = fence;
        this.est = est;
        this.expectedModCount = expectedModCount;
    }

    /** The range end; a negative fence binds to the table length on first use. */
    public final int getFence() {
        int hi;
        if ((hi = fence) < 0) {
            expectedModCount = map.modCount;
            hi = fence = map.table.length;
        }
        return hi;
    }

    public final long estimateSize() {
        getFence();
        return est;
    }
}
