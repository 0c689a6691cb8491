package com.lanmelor;

/** Written from its callers. */

public class RefreshScheduler {
    public static RefreshScheduler getInstance() {
        return null;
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
    public static Class<? extends com.lanmelor.IndexChangeListener> instance;
    public Object isRefreshing;
}
