/*
 * Runnable that supplies a book's chapter extra data to a callback, using a locally cached copy
 * when one exists and otherwise loading from the server with the request time.
 */
package com.lanmelor;

import app.ad.model2.BookInfo;

public class ChapterLoadTask2 implements Runnable {
    public final BookInfo book;
    public final boolean skipCache;
    public final ResultCallback6 callback;
    public final long requestTime;

    /**
     * The service argument is not stored.
     */
    public ChapterLoadTask2(PiratedCatalogService service, boolean skipCache, BookInfo book, ResultCallback6 callback, long requestTime) {
        this.skipCache = skipCache;
        this.book = book;
        this.callback = callback;
        this.requestTime = requestTime;
    }

    @Override
    public void run() {
        // When skipCache is set, or no local copy is found, the server load feeds the callback
        // instead.
        if (!this.skipCache) {
            BannerPageData cached = CatalogRepository.INSTANCE.getChapterExtraFromLocal(this.book);
            if (cached != null) {
                this.callback.onSuccess(cached);
                return;
            }
        }
        CatalogRepository.INSTANCE.loadChapterExtraFromServer(this.requestTime, this.callback);
    }
}
