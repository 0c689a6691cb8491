/*
 * Stores a finished Composition3 result in AdCache.ads under cacheKey, then drops that key from
 * AdPreloader's pending collection.
 */
package com.lanmelor;

/**
 * 回调：缓存广告实例，并将其从待处理列表中移除
 */
public final class ResultCacheCallback implements Consumer3 {

    public final String cacheKey;

    public ResultCacheCallback(String cacheKey) {
        this.cacheKey = cacheKey;
    }

    @Override
    public void accept(Object obj) {
        Composition3 result = (Composition3) obj;
        String key = this.cacheKey;
        if (key != null) {
            AdCache.ads.put(key, result);
        }
        // The pending removal runs even when a null key has skipped the caching step.
        AdPreloader.getPending().remove(this.cacheKey);
    }
}
