/*
 * Walks the bucket table of a WeakMap as a Spliterator of values, using the base class's index,
 * fence, current entry, size estimate and expected mod count. forEachRemaining drains the buckets
 * from index to fence. tryAdvance delivers one live value per call. trySplit hands the lower half
 * of the remaining bucket range to a new spliterator. Entries whose weak key reads null are passed
 * over, and the map's modCount is compared with the expected count.
 */
package com.lanmelor;

import java.util.ConcurrentModificationException;
import java.util.Spliterator;
import java.util.function.Consumer;

/**
 * Iterates the values of a WeakMap bucket by bucket and along each chain, skipping entries
 * whose key has been collected.
 */
public final class WeakHashMapSpliterator<K, V> extends WeakMapSpliteratorBase<K, V> implements Spliterator<V> {
    
    public WeakHashMapSpliterator(
            WeakMap<K, V> map, 
            int index, 
            int fence, 
            int est,
            int expectedModCount) {

        super(map, index, fence, est, expectedModCount);
    }
    @Override
    public int characteristics() {
        // Reports no characteristics, so callers can assume neither a known size nor an encounter
        // order.
        return 0;
    }
    @Override
    public void forEachRemaining(Consumer<? super V> consumer) {
        if (consumer == null) {
            if (AppEnvironment.isDebug) {
            throw new NullPointerException();
            } else {
            new RuntimeException("WeakHashMap forEachRemaining NullPointerException ");
            }
        }

        WeakMapEntry<K, V>[] thisTab = this.map.table;
        int thisFence = this.fence;
        int thisExpectedModCount;
        // A negative fence means the range is not yet bound, so it is bound to the whole table and
        // the map's current modCount is recorded.
        if (thisFence < 0) {
            this.fence = thisFence = thisTab.length;
            this.expectedModCount = thisExpectedModCount = this.map.modCount;
        } else {
            thisExpectedModCount = this.expectedModCount;
        }
        int thisTabLength = thisTab.length;
        if (thisTabLength >= thisFence && this.index >= 0) {
            int currentIndex = this.index;
            // The index is moved to the fence before the walk, so a later call finds nothing left.
            this.index = thisFence;

            // A pending entry left by tryAdvance is still drained when the index has already
            // reached the fence.
            if (currentIndex < thisFence || this.current != null) {
                WeakMapEntry<K, V> thisCurrentEntry = this.current;
                this.current = null;
                // Each pass either loads the next bucket head or consumes one chain entry.
                // Example: with fence 2 and buckets [e1->e2, null], the loop visits e1 and e2,
                // loads null from bucket 1 and stops.
                do {
                    if (thisCurrentEntry == null) {
                        thisCurrentEntry = thisTab[currentIndex++];
                    } else {
                        WeakMapEntry<K, V> entry = thisCurrentEntry;

                        thisCurrentEntry = thisCurrentEntry.next;
                        
                        Object weakHashMapKey = entry.get();
                        
                        V mapValue = entry.value;
                        // Entries whose key has been collected are skipped
                        if (weakHashMapKey != null) {
                            consumer.accept(mapValue);
                        }
                    } // if (thisCurrentEntry != null)
                } while (thisCurrentEntry != null || currentIndex < thisFence);
            }
        }

        // The mod count is checked once after the whole walk, not after each element.
        if (this.map.modCount != thisExpectedModCount) {
            if (AppEnvironment.isDebug) {
                throw new ConcurrentModificationException();
            } else {
                new RuntimeException("WeakHashMap forEachRemaining ConcurrentModificationException ");
            }
        
        }

        return;
    }
    @Override
    public boolean tryAdvance(Consumer<? super V> consumer) {
        if (consumer == null) {
            if (AppEnvironment.isDebug) {
            throw new NullPointerException();
            } else {
            new RuntimeException("WeakHashMap tryAdvance NullPointerException ");
            }
        }

        
        WeakMapEntry<K, V>[] thisTab = this.map.table;
        int thisTabLength = thisTab.length;
        int thisFence = getFence();
        if (thisTabLength < thisFence || this.index < 0) {
            return false;
        }

        for (;;) {
            WeakMapEntry<K, V> thisCurrentEntry;

            // With no pending entry, the next bucket head is loaded. An empty bucket stores null
            // and loops again, and reaching the fence ends the traversal.
            if ((thisCurrentEntry = this.current) == null) {
                if (this.index < thisFence) {
                    this.current = thisTab[this.index++];
                    continue;
                } else {
                    return false;
                }
            }

            Object
                weakHashMapKey = thisCurrentEntry.get();
            V mapValue = thisCurrentEntry.value;
            // The cursor moves to the next entry before the value is handed on, so the following
            // call resumes along the same chain.
            this.current = thisCurrentEntry.next;
            if (weakHashMapKey != null) {
                consumer.accept(mapValue);
                // Unlike forEachRemaining, the mod count is checked after each value that is
                // delivered.
                if (this.map.modCount != this.expectedModCount) {
                    if (AppEnvironment.isDebug) {
                        throw new ConcurrentModificationException();
                    } else {
                        new RuntimeException("WeakHashMap tryAdvance ConcurrentModificationException ");
                    }
                
                }
            } else {
                // A collected key makes the loop keep scanning rather than return, so each true
                // result means exactly one value was delivered.
                continue;
            }

            return true;
        }
    }
    @Override
    public Spliterator trySplit() {
        
        // The unsigned shift keeps the midpoint non-negative. Example: index 0 and fence 16 give
        // mid 8. The new spliterator covers buckets 0 to 7, this one continues from 8, and both
        // take the halved estimate. A range of fewer than two buckets returns null.
        int hi = getFence(), lo = this.index, mid = (lo + hi) >>> 1;
        return (lo >= mid) ?
                null :
                new WeakHashMapSpliterator<K, V>(
                        this.map, 
                        lo, 
                        this.index = mid, this.est >>>= 1,
                        this.expectedModCount);
    }
}
