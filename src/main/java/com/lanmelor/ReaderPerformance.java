/*
 * Static helpers that time reader work and report it through the FBReader returned by
 * ReaderUtility. chapterLoadStartTime and loadingChapterId are shared state for one chapter load.
 * reportChapterLoaded turns them into an elapsed time, sends it, and clears the id so that load is
 * reported once. reportReaderStart sends its report once, latched by startReported.
 * reportCurrentChapter takes the current page and schedules scheduleReport, which later feeds that
 * page's chapter into reportChapterLoaded. Several members have empty bodies.
 */
package com.lanmelor;

import android.os.Handler;

import com.lanmelor.ChapterInfo;
import reader.model.PageItem;
import app.reader.presenter.ReaderPresenter;
import org.geometerplus.android.fbreader.FBReader;
import org.geometerplus.fbreader.book.Book;
import app.reader.holder.ReaderEvent;

public abstract class ReaderPerformance {
    public static long chapterLoadStartTime = -1;
    public static boolean startReported;
    public static int loadingChapterId = -1;
    public static boolean reportPending;

    public static String getCurrentNovelId() {
        // Requires AppHolder.instance to be a ReaderPresenter; returns an empty string when no
        // book is open.
        ReaderPresenter p = (ReaderPresenter) AppHolder.instance;
        Book b = p.currentBook;
        return b != null ? b.getNovelId() : "";
    }


    public static String getCurrentChapterId() {
        ReaderPresenter p = (ReaderPresenter) AppHolder.instance;
        Book b = p.currentBook;
        return b != null ? b.getChapterId() : "";
    }

    public static void reportChapterLoaded(int chapter) {
        // Both values must be non-negative; -1 means unset.
        if (chapterLoadStartTime < 0 || loadingChapterId < 0) {
            return;
        }
        // A different chapter leaves the state unchanged, so a later matching call can still
        // report. Example: start 1000 and now 1350 give a spend of 350 ms.
        if (loadingChapterId == chapter) {
            long spendTime = System.currentTimeMillis() - chapterLoadStartTime;
            String spendText = StringUtils3.concat(spendTime, "");
            FBReader reader = ReaderUtility.getReader();
            if (reader != null) {
                reader.fBhYaƸfBhYaြƸ(new PerformanceReportTask(ReaderEvent.EVENT_READER_PERFORMANCE_LOAD_CHAPTER,
                        spendText, "", ""));
            }
            // Only the id is cleared; the start time stays, but the id check blocks a second
            // report.
            loadingChapterId = -1;
        }
    }

    public static void reportReaderStart(String startPreController, String receiveStartReader) {
        if (!startReported) {
            // The value sent is the current wall-clock time in ms, not a duration.
            String startTime = "" + System.currentTimeMillis();
            FBReader reader = ReaderUtility.getReader();
            if (reader != null) {
                reader.fBhYaƸfBhYaြƸ(new PerformanceReportTask(ReaderEvent.EVENT_READER_PERFORMANCE_START_READER,
                        startTime, startPreController, receiveStartReader));
            }
            // Latched even when no reader was available, so that start is never reported later.
            startReported = true;
        }
    }

    public static void reportCurrentChapter() {
        ReaderPresenter p = (ReaderPresenter) AppHolder.instance;
        if (p == null) return;
        ChapterInfo chapterInfo = p.getBookController();
        if (chapterInfo != null) {
            PageItem pageItem = chapterInfo.getPageItem();
            scheduleReport(pageItem);
        }

    }

    public static void scheduleReport(PageItem pageItem) {
        ReaderPresenter p = (ReaderPresenter) AppHolder.instance;
        // The handler runs on the application's main looper.
        Handler handler = new Handler(p.context.getMainLooper());
        // Runs on the main looper after 2000 ms. It uses the page item captured now, not at run
        // time.
        handler.postDelayed(new ChapterReport(pageItem), 2000);
    }

    public static void postReaderMessage(String first, String second) {
        FBReader reader = ReaderUtility.getReader();
        if (reader != null) {
            // Sends the two strings to the reader as a status task.
            reader.fBhYaƸfBhYaြƸ(new ReaderStatusTask(first, second));
        }
    }

    /** Reports the page's chapter as loaded (see reportChapterLoaded) when it runs. */
    static final class ChapterReport implements Runnable {
        /**
         * May be null, in which case run does nothing.
         */
        final PageItem pageItem;

        ChapterReport(PageItem pageItem) {
            this.pageItem = pageItem;
        }

        @Override
        public void run() {
            if (pageItem != null) {
                // chapterIndex is matched against loadingChapterId.
                reportChapterLoaded(pageItem.chapterIndex);
            }
        }
    }

    public static void report(String arg0, String arg1) {
    }

    public static void markChapterFailed(int arg0) {
    }

    public static void recordEntry(String arg0, String arg1) {
    }

    public static boolean disabled;
    public static void recordAdShown(Object arg0) {
    }
}
