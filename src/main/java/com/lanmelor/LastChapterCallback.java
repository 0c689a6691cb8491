package com.lanmelor;

import com.baidu.searchbox.story.DataServiceCallbackImpl;

import java.util.List;

import app.ad.model2.BookInfo;
import app.ad.model2.ReaderManager;

/**
 * The catalog answer of DataServiceCallbackImpl.onLoadLastChapter: the book's last chapter
 * (lastCid, at the catalog's last index) is then loaded like any other chapter through
 * onChapterReady2. A failed or empty catalog answers the reader's chapter listener with code 1.
 */
public final class LastChapterCallback implements Callback6 {
    public final DataServiceCallbackImpl callbackImpl;
    public final long startTime;
    public final BookInfo book;
    public final long gid;
    public final String directoryId;
    public final String lastCid;

    public LastChapterCallback(DataServiceCallbackImpl callbackImpl, long startTime, BookInfo book, long gid,
            String directoryId, String lastCid) {
        this.callbackImpl = callbackImpl;
        this.startTime = startTime;
        this.book = book;
        this.gid = gid;
        this.directoryId = directoryId;
        this.lastCid = lastCid;
    }

    @Override
    public void onSuccess(Object result) {
        ReaderStatsLogger.reportStat("request_return", "chapter", "" + (System.currentTimeMillis() - startTime),
                book.bookId, lastCid);
        OfflineConfig catalog = (OfflineConfig) result;
        List<ChapterItem> items = catalog != null ? catalog.getItems() : null;
        if (items == null || items.isEmpty()) {
            notifyFailure();
            return;
        }
        int index = items.size() - 1;
        ChapterItem last = items.get(index);
        String title = last != null ? last.title : null;
        AdInfo4 chapter = new AdInfo4(lastCid, title, null, last != null ? last.extra : null, index, "1");
        callbackImpl.onChapterReady2(gid, book, DataServiceCallbackImpl.getCurrentCatalog(), chapter, false);
    }

    @Override
    public void onFailure() {
        ReaderStatsLogger.reportStat("request_return", "chapter", "" + (System.currentTimeMillis() - startTime),
                book.bookId, lastCid);
        notifyFailure();
    }

    private void notifyFailure() {
        ResultWaiter listener = ReaderManager.getInstance(DataServiceCallbackImpl.contextOf(callbackImpl)).chapterListener;
        if (listener != null) {
            listener.complete(gid, 1, new Object[0]);
        }
    }
}
