package com.lanmelor;

public class ChapterEntry {
    public final ChapterLoadListener callback;
    public final reader.model.PageItem chapter;

    /**
     * Pairs a page item with its load listener; both are fixed at construction.
     */
    public ChapterEntry(ChapterLoadListener loadCallback, reader.model.PageItem page) {
        this.callback = loadCallback;
        this.chapter = page;
    }
}
