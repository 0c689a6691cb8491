/*
 * Describes what to cache: a list of entries, a cache type and an optional disk path. The path is
 * exposed only when the type is DISK_CACHE.
 */
package com.lanmelor;

import java.util.List;

public class CacheRequest {
    public com.alibaba.sdk.android.emas.b cacheType;
    public List<CacheEntry> items;
    public String diskPath;

    public CacheRequest(List<CacheEntry> items) {
        // Defaults to MEM_CACHE with no disk path.
        this(items, com.alibaba.sdk.android.emas.b.MEM_CACHE, null);
    }

    public String getDiskPath() {
        // A path stored alongside any other cache type is hidden, and null is returned instead.
        if (cacheType == com.alibaba.sdk.android.emas.b.DISK_CACHE) {
            return diskPath;
        }
        return null;
    }

    public CacheRequest(List<CacheEntry> items,
                        com.alibaba.sdk.android.emas.b cacheType, String diskPath) {
        this.items = items;
        this.cacheType = cacheType;
        this.diskPath = diskPath;
    }

    public com.alibaba.sdk.android.emas.b getCacheType() {
        return cacheType;
    }

    public List<CacheEntry> getItems() {
        return items;
    }
}
