/*
 * Event callback that clears the entire ad-view cache on each event it receives and logs the key
 * it was created with.
 */
package com.lanmelor;

public class ThemeChangeEvictor implements Callback3 {
    public final AdViewLruCache cache;
    public final String key;

    public ThemeChangeEvictor(AdViewLruCache cache, String key) {
        this.cache = cache;
        this.key = key;
    }

    @Override // com.lanmelor.Callback3
    public void onEvent(Object event) {
        // An event that is not a ThemeChangeEvent throws here, before the cache is touched.
        ThemeChangeEvent themeEvent = (ThemeChangeEvent) event;
        // All entries are evicted, not only the one named by key.
        this.cache.evictAll();
        LogUtil.debug("adinside", "ADViewLRUCache ReaderThemeChangeEvent key=" + this.key);
    }
}
