package com.lanmelor;

/** Written from its callers. */

public class AdCacheManager {
    public static AdCacheManager getInstance() {
        return null;
    }

    public static void clear() {
    }

}
