/*
 * Defers a call to NovelUtility.saveCatalogSafely using the offline config and key captured at
 * construction.
 */
package com.lanmelor;

public final class CacheLoadTask implements Runnable {
    public final String key;
    public final OfflineConfig config;

    public CacheLoadTask(OfflineConfig config, String key) {
        this.config = config;
        this.key = key;
    }

    @Override
    public void run() {
        NovelUtility.saveCatalogSafely(this.config, this.key);
    }
}
