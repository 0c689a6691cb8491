/*
 * Pushes the reader's current book, chapter, title and total read time to up to two sinks held in
 * static fields of StatisticsTracker. Each sink is skipped when its field is null, and each gets
 * its own freshly built request and book-info lookup. Only the first sink's request also carries
 * extra params.
 */
package com.lanmelor;

import app.ad.model2.BookInfo;
import org.geometerplus.android.fbreader.FBReader;

public class ReadStateSync implements Runnable {
    public final FBReader reader;

    public ReadStateSync(FBReader reader) {
        this.reader = reader;
    }

    @Override // java.lang.Runnable
    public void run() {
        AdManager2 callback = StatisticsTracker.speechState;
        if (callback != null) {
            AdRequest request = new AdRequest();
            BookInfo info = FBReader.abl6Ǯabl6ޔǮ(this.reader);
            request.setBookId(info.bookId);
            request.setChapterId(info.chapterId);
            request.setTitle(info.title);
            request.setReadTime(ReaderUtility.getTotalReadTime());
            request.setExtraParams(ReaderUtility.getExtraParams());
            callback.requestAd(request);
        }
        // This request is built separately, so it never carries the first request's extra params.
        SecondarySyncSink secondary = StatisticsTracker.pluginConfig;
        if (secondary != null) {
            AdRequest request2 = new AdRequest();
            BookInfo info2 = FBReader.abl6Ǯabl6ޔǮ(this.reader);
            request2.setBookId(info2.bookId);
            request2.setChapterId(info2.chapterId);
            request2.setTitle(info2.title);
            request2.setReadTime(ReaderUtility.getTotalReadTime());
            secondary.requestAd(request2);
        }
    }
}
