package com.lanmelor;

import app.ad.model2.BookInfo;

/**
 * Fetches one pirated chapter's content from the server when the repository has no copy
 * (PirateBookLoader.loadPiratedChapter), through the shared catalog repository; the answer goes to the
 * callback.
 */
public class PiratedChapterFetchTask implements Runnable {
    public final PiratedCatalogService service;
    public final boolean skipCache;
    public final AdInfo4 chapter;
    public final ResultCallback6 callback;
    public final BookInfo book;

    public PiratedChapterFetchTask(PiratedCatalogService service, boolean skipCache, AdInfo4 chapter,
                                   ResultCallback6 callback, BookInfo book) {
        this.service = service;
        this.skipCache = skipCache;
        this.chapter = chapter;
        this.callback = callback;
        this.book = book;
    }

    @Override
    public void run() {
        CatalogRepository.repository.loadChapterFromServer(book, chapter, callback);
    }
}
