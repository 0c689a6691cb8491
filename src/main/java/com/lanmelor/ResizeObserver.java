package com.lanmelor;

/** Written from its callers. */

public class ResizeObserver implements java.lang.Runnable {
    public final ChapterView chapterView;
    public final int chapterIndex;

    public ResizeObserver(ChapterView chapterView, int chapterIndex) {
        this.chapterView = chapterView;
        this.chapterIndex = chapterIndex;
    }

    @Override
    public void run() {
    }
}
