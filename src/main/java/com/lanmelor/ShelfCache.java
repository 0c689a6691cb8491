/*
 * Keeps bookshelf entries in the NOVEL_SP_SHELF_CACHE preferences as JSON maps from book id to
 * ShelfCacheItem, with separate logged-in and logged-out stores. addBook and addAllToShelf stamp
 * books with the current time and pass them to saveEntries. saveEntries merges them into the
 * stored map, where the newer cacheTime wins, and writes the map back. getMergedBooks reads both
 * stores and combines them, keeping the newer copy of any book found in both.
 */
package com.lanmelor;

import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ShelfCache {
    public Gson2 gson;

    /**
     * Returns null when the preferences are missing, when the stored text is empty, or when
     * parsing fails; a parse error is only printed.
     */
    public final Map<Long, ShelfCacheItem> readCache(String key) {
        SharedPreferences preferences = SharedPrefs.getInstance("NOVEL_SP_SHELF_CACHE").preferences;
        String cache = "";
        if (preferences != null) {
            cache = preferences.getString(key, "");
        }

        if (TextUtils.isEmpty(cache)) {
            return null;
        } else {
            Gson2 gson = this.getGson();
            Map ret = null;
            try {
                ret = (Map) gson.fromJson(cache, (new ShelfCacheTypeToken(this)).type);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return ret;
        }
    }

    public final void writeCache(String content) {
        // The key includes the current user id, so each user gets a separate entry. Null content
        // is stored as an empty string, which readCache treats as absent.
        String contentKey = "key_shelf_cache_data_" + NovelUtility.getUid();
        if (content == null) {
            content = "";
        }

        SharedPrefs.getInstance("NOVEL_SP_SHELF_CACHE").putString(contentKey, content);
    }

    /**
     * Returns null only when both stores are empty. When just one is empty, the other store's
     * items are returned in map order.
     */
    public List<LocalBook> getMergedBooks() {
        Map<Long, ShelfCacheItem> loginCacheMap = this.readCache(NovelShelfUtils.getShelfCacheKey());
        Map<Long, ShelfCacheItem> noLoginCacheMap = this.readCache("key_no_login_shelf_cache_data");
        boolean loginEmptyList = loginCacheMap == null || loginCacheMap.isEmpty();
        boolean noLoginEmptyList = noLoginCacheMap == null || noLoginCacheMap.isEmpty();
        if (loginEmptyList && noLoginEmptyList) {
            return null;
        } else if (loginEmptyList) {
            return this.toItemList(noLoginCacheMap);
        } else if (noLoginEmptyList) {
            return this.toItemList(loginCacheMap);
        } else {
            List<LocalBook> books = new ArrayList();
            if (loginCacheMap != null && noLoginCacheMap != null) {
                for (Long id : loginCacheMap.keySet()) {
                    ShelfCacheItem noLoginItem = noLoginCacheMap.get(id);
                    if (noLoginItem != null) {
                        // a newer logged-in entry replaces the logged-out one
                        ShelfCacheItem loginItem = loginCacheMap.get(id);
                        // Example: for id 7 with a login time of 200 and a logged-out time of 100,
                        // the login item is added and the logged-out one removed. With equal times
                        // or an older login item, the login item is dropped and the logged-out
                        // copy is added by the second loop.
                        if (loginItem != null && loginItem.cacheTime > noLoginItem.cacheTime) {
                            // Removing it keeps the second loop from adding the same book twice.
                            noLoginCacheMap.remove(id);
                            books.add(loginItem);
                        }
                        continue;
                    }
                    ShelfCacheItem loginItem = loginCacheMap.get(id);
                    if (loginItem != null) {
                        books.add(loginItem);
                    }
                }
            }
            if (noLoginCacheMap != null) {
                // Whatever remains in the logged-out map, including books absent from the login
                // map, is appended after the login items.
                for (Long id : noLoginCacheMap.keySet()) {
                    ShelfCacheItem noLoginItem = noLoginCacheMap.get(id);
                    if (noLoginItem != null) {
                        books.add(noLoginItem);
                    }
                }
            }
            return books;
        }
    }

    public void clearNoLoginCache() {
        // An empty string makes readCache return null for this key, so getMergedBooks then treats
        // the logged-out store as empty.
        SharedPrefs.getInstance("NOVEL_SP_SHELF_CACHE").putString("key_no_login_shelf_cache_data", "");
    }

    /**
     * Merges items into the map read from the uid-based key and stores the result under
     * NovelShelfUtils.getShelfCacheKey(). An empty result is written as an empty string.
     */
    public final void saveEntries(List<ShelfCacheItem> items) {
        String saveKey = "key_shelf_cache_data_" + NovelUtility.getUid();
        Map<Long, ShelfCacheItem> saveValueMap = this.readCache(saveKey);
        if (saveValueMap == null) {
            saveValueMap = new HashMap();
        }

        String saveValue;
        // With nothing stored yet, every non-null item is added, and a later item with the same id
        // overwrites an earlier one.
        if (this.isEmptyMap(saveValueMap)) {
            if (items != null && !items.isEmpty()) {
                Iterator iterator = items.iterator();

                while (iterator.hasNext()) {
                    ShelfCacheItem item = (ShelfCacheItem) iterator.next();
                    if (item != null) {
                        saveValueMap.put(item.id, item);
                    }
                }
            }

            if (this.isEmptyMap(saveValueMap)) {
                saveValue = "";
            } else {
                saveValue = this.getGson().toJson(saveValueMap);
            }
        } else {
            // Here items must not be null, since it is iterated without a check.
            Iterator iterator = items.iterator();

            while (iterator.hasNext()) {
                ShelfCacheItem item = (ShelfCacheItem) iterator.next();
                if (item != null) {
                    long id = item.id;
                    ShelfCacheItem oldItem = saveValueMap.get(id);
                    // Only a strictly newer entry replaces a stored one: a stored time of 500 is
                    // kept against an incoming 400 or an equal 500, while an incoming 600 replaces
                    // it.
                    if (oldItem == null || oldItem.cacheTime < item.cacheTime) {
                        saveValueMap.put(id, item);
                    }
                }
            }

            if (this.isEmptyMap(saveValueMap)) {
                saveValue = "";
            } else {
                saveValue = this.getGson().toJson(saveValueMap);
            }
        }

        String contentKey = NovelShelfUtils.getShelfCacheKey();
        if (saveValue == null) {
            saveValue = "";
        }

        SharedPrefs.getInstance("NOVEL_SP_SHELF_CACHE").putString(contentKey, saveValue);
    }

    /**
     * Both adders are synchronized on this instance, so their read-merge-write cycles through
     * saveEntries do not interleave with each other.
     */
    public synchronized void addBook(LocalBook item) {
        if (item != null) {
            List<ShelfCacheItem> items = new ArrayList();
            ShelfCacheItem entryItem = this.toCacheEntry(item);
            items.add(entryItem);
            this.saveEntries(items);
        }
    }

    public synchronized void addAllToShelf(List<LocalBook> items) {
        if (!this.isEmptyList(items)) {
            List<ShelfCacheItem> entryItems = new ArrayList();
            Iterator iterator = items.iterator();

            while (iterator.hasNext()) {
                LocalBook item = (LocalBook) iterator.next();
                // Every book in the list gets the current time, as toCacheEntry does, so
                // saveEntries prefers it over stored copies with earlier times.
                ShelfCacheItem entryItem = new ShelfCacheItem(item);
                entryItem.cacheTime = System.currentTimeMillis();
                entryItems.add(entryItem);
            }

            this.saveEntries(entryItems);
        }
    }

    public final Gson2 getGson() {
        if (gson == null) {
            gson = new Gson2();
        }
        return gson;
    }

    public final boolean isEmptyList(List items) {
        return items == null || items.isEmpty();
    }

    public final boolean isEmptyMap(Map itemMap) {
        return itemMap == null || itemMap.size() <= 0;
    }

    public final ShelfCacheItem toCacheEntry(LocalBook item) {
        ShelfCacheItem entryItem = new ShelfCacheItem(item);
        entryItem.cacheTime = System.currentTimeMillis();
        return entryItem;
    }

    /**
     * Returns null for a null map; otherwise returns a list of the map's non-null values in key
     * iteration order.
     */
    public final List<LocalBook> toItemList(Map<Long, ShelfCacheItem> itemMap) {
        List<LocalBook> items = null;
        if (itemMap != null) {
            items = new ArrayList();

            for (Iterator iterator = itemMap.keySet().iterator(); iterator.hasNext(); ) {
                Long id = (Long) iterator.next();
                ShelfCacheItem item = itemMap.get(id);
                if (item != null) {
                    items.add(item);
                }
            }
        }

        return items;
    }
}
