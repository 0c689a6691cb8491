package com.lanmelor;

/**
 * Counts of a cache's hits and misses at one moment.
 */
public final class CacheStats {
    public final long hitCount;
    public final long missCount;

    public CacheStats(long hitCount, long missCount) {
        this.hitCount = hitCount;
        this.missCount = missCount;
    }
}
