package com.lanmelor;

/** Written from its callers. */

public class CatalogRepository extends com.lanmelor.ReaderDataRepository {
    public static com.lanmelor.CatalogRepository.Repository repository;
    public static CatalogRepository instance;
    public static CatalogRepository INSTANCE;

    /** The shared repositories the reader's catalog and chapter loads reach through these statics. */
    static {
        repository = new Repository();
        INSTANCE = repository;
        instance = repository;
    }
    public void loadChapter(com.lanmelor.AdInfo4 arg0, int arg1, com.lanmelor.PiratedChapterCallback2 arg2) {
    }

    public com.lanmelor.AdInfo4 findChapter(String arg0) {
        return null;
    }

    public com.lanmelor.AdSourceConfig getSourceConfig(int arg0) {
        return null;
    }

    public Object currentChapter;
    public com.lanmelor.CatalogRepository.Cache cache;
    public Object pendingCatalog;
    public app.ad.model2.BookInfo bookInfo;
    public static class Cache {
        public void clear() {
        }

    }

    public static class Repository extends CatalogRepository {
        public com.lanmelor.CardItem getCatalog(long arg0) {
            return null;
        }

    }

}
