/*
 * Listener that empties a ViewLruCache when a theme change event arrives, logging the cache key it
 * was built with.
 */
package com.lanmelor;

/**
 * 切换主题后清空广告缓存池的监听器
 */
public class ThemeChangeCacheListener implements Callback3 {
    public final ViewLruCache adCache;
    public final String cacheKey;

    public ThemeChangeCacheListener(ViewLruCache lruCache, String cacheKey) {
        this.adCache = lruCache;
        this.cacheKey = cacheKey;
    }

    @Override
    public void onEvent(Object event) {
        // Any event that is not a ThemeChangeEvent makes this cast throw ClassCastException.
        ThemeChangeEvent themeEvent = (ThemeChangeEvent) event;
        // Every entry is cleared; cacheKey is used only in the log line.
        adCache.clearAll();
        LogUtil.debug("adinside", "ADViewLRUCache ReaderThemeChangeEvent key=" + cacheKey);
    }

}
