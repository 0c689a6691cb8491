package com.lanmelor;

/** Written from its callers. */

public class RefreshScheduler {
    /** The one scheduler, made on first use; ReaderAdManager.reset() drops it. */
    public static synchronized RefreshScheduler getInstance() {
        if (instance == null) {
            instance = new RefreshScheduler();
        }
        return instance;
    }

    public static int pageIndex;
    public static void start() {
    }

    public static com.lanmelor.ChapterBundle currentChapter;
    public com.lanmelor.ChapterBundle currentBundle;
    public com.lanmelor.TextSegment currentSegment;
    public boolean isRangeReady(Object arg0) {
        return false;
    }

    public Object previousBundle;
    public Object lastSegment;
    public static RefreshScheduler instance;
    public Object isRefreshing;
    /** When the scheduled reload is due; -1 once it has run (ResetTimerTask). */
    public long scheduledTime = -1L;
}
