/*
 * Handles the result of a chapter-list request for one book. It logs how long the request took,
 * then turns each non-null chapter of a valid result into an entry of a new catalog. When that
 * catalog has entries, it writes the catalog file and caches the chapters in the reader manager.
 * If the data service is showing this book, it also reloads the data service's catalog. The
 * constructor fixes the start time, book, source name, refresh flag, catalog tag and context; a
 * failure does nothing.
 */
package com.lanmelor;

import android.content.Context;

import com.baidu.searchbox.story.DataServiceCallbackImpl;

import java.util.List;

import app.ad.model2.BookInfo;
import app.ad.model2.ReaderManager;

public final class ChapterRequestCallback implements Callback6 {
    public final long startTime;
    public final BookInfo book;
    public final String sourceName;
    public final boolean isRefresh;
    public final String catalogTag;
    public final Context context;

    @Override
    public void onSuccess(Object obj) {
        OfflineConfig offlineConfig = (OfflineConfig) obj;
        // The elapsed time is logged before the result is checked, so a null or empty result is
        // still timed; e.g. a start of 1000 ms and a return at 1450 ms logs "450".
        ReaderStatsLogger.log("request_return", "chapter", "" + (System.currentTimeMillis() - this.startTime), this.book.id, "");
        if (offlineConfig != null) {
            List<ChapterItem> chapters = offlineConfig.getChapters();
            if (offlineConfig.isValid() && chapters != null && chapters.size() > 0) {
                ChapterSource bookCatalog = new ChapterSource(this.sourceName, offlineConfig.getSourceType(), null);
                for (ChapterItem item : chapters) {
                    if (item != null) {
                        // Each entry carries its chapter id and url as a built parameter string
                        // beside its url and title, plus the chapter's version and type.
                        String params = NovelUtility.buildParams(new String[]{"cid", "url"}, new String[]{item.getCid(), item.getUrl()});
                        AdSlotInfo adSlotInfo = new AdSlotInfo(item.getUrl(), item.getTitle(), params, 1);
                        adSlotInfo.version = item.getVersion();
                        adSlotInfo.type = item.getType();
                        bookCatalog.add(adSlotInfo);
                    }
                }
                if (bookCatalog.size() > 0) {
                    // A refresh writes the catalog file in mode 2, any other request in mode 0.
                    int mode = !this.isRefresh ? 0 : 2;
                    NovelUtility.updateCatalogFile(this.book.bookId, "", this.catalogTag, offlineConfig, mode, true, offlineConfig.getSourceType());
                    ReaderManager.getInstance(this.context).cacheChapters(this.book, bookCatalog);
                    String bookId = this.book.bookId;
                    // Only the data service's catalog of the book being read is reloaded from the
                    // file just written. String.valueOf makes a null book id compare as "null".
                    if (DataServiceCallbackImpl.currentGid > 0
                            && String.valueOf(bookId).equals(String.valueOf(DataServiceCallbackImpl.currentGid))) {
                        DataServiceCallbackImpl.resultCatalog = NovelUtility.loadCatalog(bookId);
                    }
                }
            }
        }
    }

    public ChapterRequestCallback(long j, BookInfo bookInfo, String str, boolean z, String str2, Context context) {
        this.startTime = j;
        this.book = bookInfo;
        this.sourceName = str;
        this.isRefresh = z;
        this.catalogTag = str2;
        this.context = context;
    }

    @Override
    public void onFailure() {
    }
}
