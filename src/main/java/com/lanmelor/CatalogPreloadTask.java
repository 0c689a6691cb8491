package com.lanmelor;

/**
 * Loads a pirated book's catalog from the server ahead of reading (PiratedCatalogService
 * .preloadCatalog), through the shared catalog repository; the answer goes to the callback.
 */
public class CatalogPreloadTask implements Runnable {
    public final long bookId;
    public final ResultCallback6<AdConfig4> callback;

    public CatalogPreloadTask(long bookId, ResultCallback6<AdConfig4> callback) {
        this.bookId = bookId;
        this.callback = callback;
    }

    @Override
    public void run() {
        CatalogRepository.repository.loadCatalogFromServer(bookId, callback);
    }
}
