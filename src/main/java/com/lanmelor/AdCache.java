package com.lanmelor;

import android.util.LruCache;

/**
 * Written from its callers: the reader's cache of ad views, keyed by the page they belong to
 * (ShiftPageAdapter reads it as LruCache&lt;PageItem, View&gt;).
 */

public class AdCache {
    private static final AdCache INSTANCE = new AdCache();

    public static AdCache getInstance() {
        return INSTANCE;
    }

    @SuppressWarnings("rawtypes")
    public LruCache cache = new LruCache(3);
}
