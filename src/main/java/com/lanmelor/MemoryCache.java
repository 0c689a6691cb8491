/*
 * Process-wide cache of SelectionEvent values keyed by book id, shared through the static
 * instance. A null id never reaches the cache: put ignores it and get returns null.
 */
package com.lanmelor;

public class MemoryCache {
    public final static MemoryCache instance = new MemoryCache();
    // 只缓存最近20个，BookID : SelectionEvent
    public final BoundedLruCache<String, SelectionEvent> cache = new BoundedLruCache<>(20);

    public SelectionEvent get(String bookId) {
        if(bookId == null){
            return null;
        }
        return cache.get(bookId);
    }

    public void put(String bookId, SelectionEvent selectionEvent){
        if (bookId == null) {
            return;
        }

        cache.put(bookId, selectionEvent);
    }
}
