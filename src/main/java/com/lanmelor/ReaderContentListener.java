/*
 * Sits between the reader's page loading and an inner ResultCallback12, forwarding results and
 * messages to it and adding side effects for position 0. Results at position 0 schedule a
 * TaskStarter and report a show statistic. Every result that arrives with a current session and a
 * loaded book can trigger the one-time reader-start performance report, guarded by the shared
 * ReaderPerformance.reportPending flag.
 */
package com.lanmelor;

import com.baidu.searchbox.reader.litereader.view.LiteReaderView;

import java.util.List;

import org.geometerplus.fbreader.book.Book;

import app.reader.holder.ReaderEvent;
import app.reader.holder.ServiceHolder;
import reader.model.PageItem;

public class ReaderContentListener implements ResultCallback12 {
    public final ResultCallback12 delegate;
    public final int chapterIndex;
    public final int position;
    public final LiteReaderView readerView;

    public ReaderContentListener(LiteReaderView view, ResultCallback12 callback, int position, int chapterIndex){
        this.readerView = view;
        this.delegate = callback;
        this.position = position;
        this.chapterIndex = chapterIndex;
    }
    @Override
    public void onResults(List<PageItem> value) {
        // Without a delegate the listener does nothing at all, including the statistics below.
        if (delegate != null){
            delegate.onResults(value);
            if (position == 0){
                // TaskStarter receives this listener and runs 300 ms later through UiScheduler.
                UiScheduler.postDelayed(new TaskStarter(this), 300);

                // Title and chapter id fall back to empty strings when the banner page or the
                // chapter lookup is missing.
                String bookName = "";
                String chapterId = "";

                BannerPageData bannerPage = PirateBookLoader.getInstance().bannerPage;
                if (bannerPage != null) {
                    bookName = bannerPage.title;
                }
                ChapterItem2 chapterItem = ReaderUtility.getChapterByIndex(chapterIndex);
                if (chapterItem != null) {
                    chapterId = chapterItem.chapterId;
                }
                ReaderHelper2.reportNovelStat("1024", "show", "reader_content", "operating", bookName, chapterId, "textlink");
            }

            Session currentSession = ReaderUtility.getCurrentSession();
            if (currentSession != null){
                Book book = PirateBookLoader.getInstance().book;
                if (book != null){
                    StatsReporter statsReporter = ServiceHolder.sInstance.service;
                    if (statsReporter != null) {
                        // the reader start performance event is reported only once
                        if (!ReaderPerformance.reportPending){
                            statsReporter.report(ReaderEvent.EVENT_READER_PERFORMANCE_START_READER, "" +  System.currentTimeMillis(), "" + book.getId(), book.getChapterId(), "listview", "ready");
                            // The flag is static, so once it is set, later results from any
                            // instance skip this block.
                            ReaderPerformance.reportPending = true;
                        }
                    }
                }
            }


        }
    }

    @Override
    public void onMessage(String value) {
        if (delegate != null){
            delegate.onMessage(value);
            // Only the listener at position 0 passes its chapter index on to the reader view.
            if (position == 0){
                readerView.IH1mvƗIH1mvஙƗ(chapterIndex);
            }
        }
    }


    public CharSequence content;
}
