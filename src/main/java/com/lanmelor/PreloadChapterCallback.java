package com.lanmelor;

import android.text.TextUtils;

public final class PreloadChapterCallback implements ResultCallback6 {

    public final String bookId;
    public final long timestamp;


    @Override
    public void onSuccess(Object result) {

        // The cast comes first, so a result of another type throws before the downloading flag is
        // cleared.
        AdConfig4 config = (AdConfig4) result;
        // The flag is cleared on both success and error, so a later download can start either way.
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
            // throw null raises NullPointerException. onSuccess checks for an empty bookId before
            // calling here.
            throw null;
        }

        Object adConfig = AdConfigStore.INSTANCE.getConfig(bookID);
        // If a config is already stored for this book, no preload task is submitted.
        if(adConfig != null){
            return;
        }
        PreloadTransChapterTask task = new PreloadTransChapterTask(readTimestamp, bookID, null);
        CursorUtils.submitTask(task,"preloadTransChapter",0);
    }

    @Override
    public void onError(int errorCode, String errorInfo) {
        DownloadHelper2.isDownloading = false;
    }
}
