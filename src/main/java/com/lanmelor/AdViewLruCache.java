/*
 * Size-bounded LRU cache of chapter-tail ad controllers keyed by string: every controller that
 * leaves it is handed to ServiceLocator2 for release, and each inserted one is subscribed to
 * theme-change events with a ThemeChangeEvictor bound to its key.
 */
package com.lanmelor;

import android.util.LruCache;

public class AdViewLruCache extends LruCache<String, ChapterTailAdController> {

    public AdViewLruCache(int maxSize) {
        super(maxSize);
    }

    @Override
    public void entryRemoved(boolean evicted, String key, ChapterTailAdController oldValue, ChapterTailAdController newValue) {
        LogUtil.debug("adinside", "ADViewLRUCache entryRemoved key = " + key);
        // LruCache calls this on eviction, on remove and on replacement by put, so the outgoing
        // controller is released in each case.
        ServiceLocator2.getInstance().release(oldValue);
        super.entryRemoved(evicted, key, oldValue, newValue);
    }

    public ChapterTailAdController putItem(String key, ChapterTailAdController controller) {
        LogUtil.debug("adinside", "ADViewLRUCache putItem key = " + key);
        NovelShelfUtils.subscribe(controller, ThemeChangeEvent.class, new ThemeChangeEvictor(this, key));
        return super.put(key, controller);
    }
}
