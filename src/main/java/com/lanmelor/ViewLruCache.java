/*
 * LRU cache of ReaderAdViewProcessor by key. putItem registers each item for ThemeChangeEvent, and
 * every removal unregisters the old value from ServiceLocator2, whether it was evicted, replaced
 * or cleared.
 */
package com.lanmelor;

import android.util.LruCache;

public class ViewLruCache extends LruCache<String, ReaderAdViewProcessor> {
    public ViewLruCache(int maxSize) {
        super(maxSize);
    }

    @Override  // android.util.LruCache
    public void entryRemoved(boolean evicted, String key, ReaderAdViewProcessor oldValue, ReaderAdViewProcessor newValue) {
        LogUtil.debug("adinside", "ADViewLRUCache entryRemoved key = " + key);
        ServiceLocator2.getInstance().unregister(oldValue);
        super.entryRemoved(evicted, key, oldValue, newValue);
    }

    public ReaderAdViewProcessor putItem(String key, ReaderAdViewProcessor data) {
        LogUtil.debug("adinside", "ADViewLRUCache putItem key = " + key);
        // Registration happens before put, so a replaced value is unregistered in entryRemoved
        // while the new one stays registered.
        NovelShelfUtils.register(data, ThemeChangeEvent.class, new ThemeChangeCacheListener(this, key));
        return this.put(key, data);
    }

    public void clearAll() {
        this.evictAll();
    }
}
