/*
 * Process-wide in-memory cache of Composition objects keyed by string, kept in an LruCache of at
 * most 20 entries that evicts the least recently used.
 */
package com.lanmelor;

import androidx.collection.LruCache;

import com.bytedance.component.sdk.annotation.RestrictTo;

/**
 * 动画缓存
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public class LottieCache {
    public static final LottieCache instance = new LottieCache();
    public final LruCache<String, Composition> cache = new LruCache<>(20);

    public static LottieCache getInstance() {
        return instance;
    }

    public Composition get(String str) {
        // LruCache rejects null keys, so a null key makes get return null and put do nothing.
        if (str == null) {
            return null;
        }
        return this.cache.get(str);
    }

    public void put(String str, Composition lottieComposition) {
        if (str == null) {
            return;
        }
        this.cache.put(str, lottieComposition);
    }
}
