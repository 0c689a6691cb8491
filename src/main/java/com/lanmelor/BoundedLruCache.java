package com.lanmelor;

import android.util.LruCache;

/**
 * A cache that keeps at most maxSize entries and drops the least recently used one first.
 */
public class BoundedLruCache<T, U> extends LruCache<T, U> {
    public BoundedLruCache(int maxSize) {
        super(maxSize);
    }
}
