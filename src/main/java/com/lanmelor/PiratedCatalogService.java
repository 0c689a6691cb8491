/*
 * Loads book catalogs for the pirated-source reader and relays pirated_* bridge messages. Both
 * catalog paths look up CatalogRepository.repository's catalogCache by book id, skip loading when
 * the cached catalog has items, and otherwise submit a task through NovelShelfUtils.submitTask.
 * handleMessage parses a JSON message and, by its type, re-requests the book held by
 * HijackManager, preloads a chapter, or maps a url to the menu through JsBridge.
 */
package com.lanmelor;

import android.text.TextUtils;

import app.ad.model2.BookInfo;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class PiratedCatalogService {

    /**
     * Negative ids fail with code 2. A cached catalog with items reports success with null rather
     * than a catalog. bookCallback may be null.
     */
    public static void preloadCatalog(final long bookId, final ResultCallback6<AdConfig4> bookCallback) {
        if (bookId < 0) {
            LogUtil.warn("ReaderDataService", "loadPiratedCatalog: bookid is invalid");
            if (bookCallback != null) {
                bookCallback.onError(2, "bookid is invalid");
            }
            return;
        }
        ReaderDataRepository store = CatalogRepository.repository;
        ConcurrentHashMap<Long, OfflineConfig> catalogMap = store.catalogCache;
        OfflineConfig itemCatalog = null;
        // An empty or missing cache map leaves itemCatalog null; a cached catalog with zero items
        // counts as missing, so both cases submit a CatalogPreloadTask.
        if (catalogMap != null && catalogMap.size() > 0) {
            itemCatalog = store.catalogCache.get(bookId);
        }
        if (itemCatalog == null || itemCatalog.getItems().size() <= 0) {
            NovelShelfUtils.submitTask(new CatalogPreloadTask(bookId, bookCallback), "preloadPiratedCatalog", 1);
        } else if (bookCallback != null) {
            bookCallback.onSuccess(null);
        }
    }

    /**
     * Unparseable JSON, or a missing data object for the two types that read it, ends in the outer
     * catch, which only prints the stack trace; unknown types do nothing.
     */
    public void handleMessage(String message) {
        String url;
        try {
            JSONObject messageJson = new JSONObject(message);
            String type = messageJson.optString("type");
            JSONObject data = messageJson.optJSONObject("data");
            if (TextUtils.equals("pirated_just_request", type)) {
                String bookUrl = HijackManager.getInstance().bookUrl;
                String bookId = HijackManager.getInstance().bookId;
                // Without a stored book url there is nothing to re-request, so the message is
                // dropped.
                if (TextUtils.isEmpty(bookUrl)) {
                    return;
                }
                JSONObject params = new JSONObject();
                try {
                    params.put("justRequest", true);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Re-dispatches the current book with params {"justRequest":true}.
                JsBridge.getInstance().dispatch(bookUrl, bookId, params.toString());
            } else if (TextUtils.equals("pirated_preload_chapter", type)) {
                HijackManager.getInstance().preloadChapter(data.optString("url"));
            } else if (TextUtils.equals("pirated_reader_map_url_to_menu", type)) {
                url = data.optString("url");
                // Empty urls are ignored; otherwise the url goes out under the name mapUrlToMenu
                // with null params.
                if (!TextUtils.isEmpty(url)) {
                    JsBridge.getInstance().dispatch("mapUrlToMenu", url, null);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rejects a null bookInfo or empty id with code 2, then either answers from the repository
     * alone when cacheOnly is set, or answers from the cache and otherwise submits a
     * CatalogLoadTask. bookCallback may be null.
     */
    public void loadCatalog(final BookInfo bookInfo, final boolean refresh, final ResultCallback6<AdConfig4> bookCallback) {
        long parseBookId;
        if (bookInfo == null || TextUtils.isEmpty(bookInfo.bookId)) {
            LogUtil.warn("ReaderDataService", "loadPiratedCatalog: bookid is empty");
            if (bookCallback != null) { bookCallback.onError(2, "bookid is empty"); }
            return;
        }
        parseBookId = NovelUtility.parseBookId(bookInfo.bookId);
        // A negative result from parseBookId is rejected with code 2, as in preloadCatalog.
        if (parseBookId < 0) {
            LogUtil.warn("ReaderDataService", "loadPiratedCatalog: bookid is invalid");
            if (bookCallback != null) { bookCallback.onError(2, " bookid is invalid"); }
        } else if (bookInfo.cacheOnly) {
            ReaderDataRepository repository = CatalogRepository.repository;
            OfflineConfig itemCatalog = repository.getCatalog(parseBookId);
            AdConfig4 chapterSource = NovelUtility.toChapterSource(itemCatalog);
            if (bookCallback != null) { bookCallback.onSuccess(chapterSource); }
        } else {
            ReaderDataRepository store = CatalogRepository.repository;
            // currentQuery is set before the cache lookup, so it records this request even when
            // the cache answers.
            store.currentQuery = bookInfo;
            OfflineConfig itemCatalog2 = null;
            ConcurrentHashMap<Long, OfflineConfig> catalogMap = store.catalogCache;
            if (catalogMap != null && catalogMap.size() > 0) {
                itemCatalog2 = store.catalogCache.get(parseBookId);
            }
            // The cache answers only when it has items, the conversion is non-null and a callback
            // exists; in every other case, including a null callback, the load task is still
            // submitted.
            if (itemCatalog2 != null && itemCatalog2.getItems().size() > 0) {
                AdConfig4 chapterSource2 = NovelUtility.toChapterSource(itemCatalog2);
                if (chapterSource2 != null && bookCallback != null) {
                    bookCallback.onSuccess(chapterSource2);
                    return;
                }
            }
            NovelShelfUtils.submitTask(new CatalogLoadTask(this, refresh, bookInfo, bookCallback, parseBookId), "loadPiratedCatalog", 1);
        }
    }
}
