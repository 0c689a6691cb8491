/*
 * Delivers a catalog to the callback. When useCache is false it first asks
 * CatalogRepository.instance for a chapter source keyed by catalogKey and returns that if
 * non-null. Otherwise it loads from the server within timeout.
 */
package com.lanmelor;

import app.ad.model2.BookInfo;

public class CatalogLoadTask implements Runnable {
    public final boolean useCache;

    public final BookInfo catalogKey;

    public final ResultCallback6 callback;

    public final long timeout;

    @Override
    public void run() {
        if (!useCache) {
            AdConfig4 baseCatalogEntity = CatalogRepository.instance.getChapterSource(catalogKey);
            if (baseCatalogEntity != null) {

                LogUtil.info("ReaderDataService", "loadPiratedCatalog: get from cache success");
                callback.onSuccess(baseCatalogEntity);
                return;
            }
        }
        // Reached when useCache is true or nothing was stored; the server result goes straight to
        // the same callback.
        CatalogRepository.instance.loadCatalogFromServer(timeout, callback);
    }


    public CatalogLoadTask(PiratedCatalogService service, boolean useCache, BookInfo catalogKey, ResultCallback6 callback, long timeout) {
        this.useCache = useCache;
        this.catalogKey = catalogKey;
        this.callback = callback;
        this.timeout = timeout;
    }
}
