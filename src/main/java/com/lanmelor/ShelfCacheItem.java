package com.lanmelor;

/** Written from its callers. */

public class ShelfCacheItem {
    public ShelfCacheItem(com.lanmelor.LocalBook arg0) {
    }

    public long id;
    public boolean cacheTime;
}
