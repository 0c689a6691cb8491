/*
 * Splits and walks a WeakMap's bucket table, reporting each live mapping as a fresh ImmutableEntry
 * whose key has passed through WeakMap.unwrapKey. The inherited index is the next bucket to read,
 * fence is the exclusive end (negative until first bound to the table length), and current is the
 * chain node where a previous tryAdvance stopped. Entries whose weak key has been cleared are
 * skipped without being reported. Traversal compares map.modCount with the expected count and, in
 * debug builds, throws ConcurrentModificationException on a mismatch.
 */
package com.lanmelor;

import app.util.pair.ImmutableEntry;

import java.util.ConcurrentModificationException;
import java.util.Map;
import java.util.Spliterator;
import java.util.function.Consumer;

public final class WeakHashMapSpliterator2<K, V> extends WeakMapSpliteratorBase<K, V> implements Spliterator<Map.Entry<K, V>> {

    public WeakHashMapSpliterator2(WeakMap<K, V> map, int origin, int fence, int est, int expectedModCount) {
        super(map, origin, fence, est, expectedModCount);
    }

    @Override
    public Spliterator<Map.Entry<K,V>> trySplit() {
        // Halves the bucket range: with index 0 and fence 16, mid is 8, the returned spliterator
        // covers buckets 0 to 7 and this one keeps 8 to 15, each with est halved. A range of one
        // bucket or none gives null.
        int hi = getFence(), lo = index, mid = (lo + hi) >>> 1;
        return (lo >= mid) ? null :
            new WeakHashMapSpliterator2<K,V>(map,
                                        lo, index = mid, est >>>= 1, expectedModCount);
    }

    @Override
    public void forEachRemaining(Consumer<? super Map.Entry<K,V>> action) {
        if (action == null)
            if (AppEnvironment.isDebug) {
                throw new NullPointerException();
            } else {
                new RuntimeException("WeakHashMap forEachRemaining NullPointerException ");
            }
        int i, hi, mc;
        WeakMap<K,V> m = map;
        WeakMapEntry<K,V>[] tab = m.table;
        // A negative fence means the range is still unbound, so bind it now to the table length
        // and snapshot modCount.
        if ((hi = fence) < 0) {
            mc = expectedModCount = m.modCount;
            hi = fence = tab.length;
        }
        else
            mc = expectedModCount;
        // Index is set to hi before walking so this spliterator ends exhausted; the walk still
        // runs with no buckets left if tryAdvance stopped partway through a chain.
        if (tab.length >= hi && (i = index) >= 0 && (i < (index = hi) || current != null)) {
            WeakMapEntry<K,V> p; WeakMapEntry<K,V> next;
            p = current; current = null;
            do {
                if (p == null) p = tab[i++];
                else {
                    K k = (K)p.get();
                    V v = p.value; next = p.next;
                    if (k != null) {
                        k = (K) WeakMap.unwrapKey(k);
                        action.accept(new ImmutableEntry<K, V>(k, v));
                    }
                    p = next;
                }
            } while (p != null || i < hi);
        }

        if (m.modCount != mc) {
            if (AppEnvironment.isDebug) {
                throw new ConcurrentModificationException();
            } else {
                new RuntimeException("WeakHashMap forEachRemaining ConcurrentModificationException ");
            }
        }
    }

    @Override
    public boolean tryAdvance(Consumer<? super Map.Entry<K,V>> action) {
        if (action == null)
            if (AppEnvironment.isDebug) {
                throw new NullPointerException();
            } else {
                new RuntimeException("WeakHashMap tryAdvance NullPointerException ");
            }

        WeakMapEntry<K,V>[] tab = map.table;
        int hi;
        // The length check fails if the table was replaced by a smaller one after binding, and
        // then nothing is reported.
        if (tab.length >= (hi = getFence()) && index >= 0) {
            while (current != null || index < hi) {
                if (current == null)
                    current = tab[index++];
                else {
                    K k = (K)current.get();
                    WeakMapEntry<K,V> e = current;
                    V v = e.value;
                    current = e.next;
                    // Only a live key ends the call with true; cleared entries keep the loop
                    // moving to the next node or bucket.
                    if (k != null) {
                        k = (K) WeakMap.unwrapKey(k);
                        action.accept(new ImmutableEntry<K, V>(k, v));

                        if (map.modCount != expectedModCount) {
                            if (AppEnvironment.isDebug) {
                                throw new ConcurrentModificationException();
                            } else {
                                new RuntimeException("WeakHashMap tryAdvance ConcurrentModificationException ");
                            }
                        }

                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public int characteristics() {
        // Reports DISTINCT alone, not SIZED, since est is only an estimate and weak keys can be
        // cleared during traversal.
        return Spliterator.DISTINCT;
    }
}
