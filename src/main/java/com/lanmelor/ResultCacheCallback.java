package com.lanmelor;

/**
 * Caches a loaded animation under its key and takes the key out of the pending loads.
 */
public final class ResultCacheCallback implements Consumer3 {

    public final String cacheKey;

    public ResultCacheCallback(String cacheKey) {
        this.cacheKey = cacheKey;
    }

    @Override
    public void accept(Object obj) {
        // Caches the result only under a non-null key. The key is removed from the pending
        // collection even when it is null.
        Composition result = (Composition) obj;
        String key = this.cacheKey;
        if (key != null) {
            LottieCache.getInstance().put(key, result);
        }
        AdPreloader.getPending().remove(this.cacheKey);
    }
}
