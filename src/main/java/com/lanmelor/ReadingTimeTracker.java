/*
 * Tracks a reading session and reports statistics: onStart stamps the uptime and reports a
 * start-reading event with the loaded book's read type, onStop reports the time elapsed since that
 * stamp, and page bound changes report a chapter stat. onStop depends on onStart having run first,
 * since otherwise startTime is still 0 and the whole uptime is reported.
 */
package com.lanmelor;

import android.content.Context;
import android.os.SystemClock;

import org.geometerplus.fbreader.book.Book;

import app.reader.holder.ReaderEvent;
import app.reader.holder.ServiceHolder;

public final class ReadingTimeTracker extends NoOpCallbackAdapter {

    public long startTime;
    public long endTime;

    @Override
    public void onStart(Context context) {
        startTime = SystemClock.uptimeMillis();
        // Stays empty when no book is loaded.
        String bookType = "";
        Book book = PirateBookLoader.getInstance().book;
        StatsReporter service = ServiceHolder.sInstance.service;
        if (book != null) {
            bookType = String.valueOf(book.getReadType());
        }
        if (service != null) {
            service.report(ReaderEvent.UBC_EVENT_START_READING, bookType, "");
        }
    }

    @Override
    public void onStop(Context context) {
        endTime = SystemClock.uptimeMillis();
        // For example, a start of 1000 and a stop of 61000 are reported as "60000ms".
        long useTime = endTime - startTime;
        StatsReporter service = ServiceHolder.sInstance.service;
        String netType = "1";
        if (service != null) {
            service.report(ReaderEvent.EVENT_LOG_READING_TIME, useTime + "ms", netType);
        }
    }

    @Override
    public void onBoundsChanged(int newStart, int oldEnd, int chapter, int pageIndex) {
        // Reports only when oldEnd differs from pageIndex; a missing banner or chapter is sent as
        // an empty string.
        if (oldEnd != pageIndex) {
            BannerPageData currentPage = PirateBookLoader.getInstance().bannerPageData;
            String slotId = currentPage != null ? currentPage.slotId : "";
            ChapterInfo chapterItemRaw = ReaderUtility.getChapter(chapter);
            StatisticsTracker.reportNovelStat("856", "online",
                    "free_chapter", "zhuanma",
                    slotId, chapterItemRaw != null ? chapterItemRaw.chapterId : "", null);
        }
    }

    @Override
    public void onInit(Context context) {
        // Defers DelayedReadingTask by 300 ms through UiScheduler.
        UiScheduler.postDelayed(new DelayedReadingTask(this), 300L);
    }

}
