/*
 * Callback that, on success, clears the DownloadHelper2 downloading flag and, for a non-empty
 * bookId, starts a chapter preload; onError only clears the flag. The preload looks the id up in
 * the repository's memory cache and, if nothing is found, submits a PreloadTransChapterTask under
 * the name "preloadTransChapter". That task later asks the repository to load the chapter content
 * and caches a non-null result. The stored timestamp is passed as the task's gid and bookId as its
 * chapter id.
 */
package com.lanmelor;

import android.text.TextUtils;

public final class PreloadChapterCallback implements ResultCallback6 {

    public final String bookId;
    public final long timestamp;


    @Override
    public void onSuccess(Object result) {

        AdConfig4 config = (AdConfig4) result;
        DownloadHelper2.setDownloading(false);
        /**
         * 预加载章节
         */
        if (!TextUtils.isEmpty(bookId)) {
            preloadChapter(bookId, timestamp);
        }

    }

    public PreloadChapterCallback(String bookId, long timestamp) {
        this.bookId = bookId;
        this.timestamp = timestamp;
    }
    /**
     * 预加载章节
     */
    private void preloadChapter(String bookId,long timestamp){
        String bookID = bookId;
        long readTimestamp = timestamp;

        if(TextUtils.isEmpty(bookID)){
            LogUtil.error("ReaderDataService","loadPiratedChapter: input params is invalid");
            // throw null raises a NullPointerException right after the error is logged.
            throw null;
        }

        ReaderDataRepository store = CatalogRepository.repository;
        // A missing repository counts as not cached, so a task is still submitted; the task itself
        // returns early if the repository is still null when it runs.
        Object adConfig = store != null ? store.getChapterFromMemoryById(bookID) : null;
        // If the chapter is already in the repository's memory cache, no preload task is submitted.
        if(adConfig != null){
            return;
        }
        // Passing a null callback makes run use its own default callback, which caches a non-null
        // result.
        PreloadTransChapterTask task = new PreloadTransChapterTask(readTimestamp, bookID, null);
        CursorUtils.submitTask(task,"preloadTransChapter",0);
    }

    @Override
    public void onError(int errorCode, String errorInfo) {
        DownloadHelper2.isDownloading = false;
    }

    /**
     * Loads one transcoded chapter (book gid, chapter id) from the server into the repository's
     * memory cache, so the reader finds it there when the chapter is opened.
     */
    public static class PreloadTransChapterTask implements Runnable {
        public final long gid;
        public final String chapterId;
        public final ResultCallback6<AdInfo4> callback;

        public PreloadTransChapterTask(long gid, String chapterId, ResultCallback6<AdInfo4> callback) {
            this.gid = gid;
            this.chapterId = chapterId;
            this.callback = callback;
        }

        @Override
        public void run() {
            final ReaderDataRepository store = CatalogRepository.repository;
            if (store == null) {
                return;
            }
            // When a callback is supplied, caching is left to it; the default callback ignores
            // errors and skips null results.
            store.loadChapterContentById(gid, chapterId, callback != null ? callback : new ResultCallback6<AdInfo4>() {
                @Override
                public void onError(int errorType, String errorMessage) {
                }

                @Override
                public void onSuccess(AdInfo4 result) {
                    if (result != null) {
                        store.cacheChapter(result);
                    }
                }
            });
        }
    }
}
