/*
 * Pairs a chapter-load callback with the page item it belongs to, and holds both in final public
 * fields.
 */
package com.lanmelor;

public class ChapterEntry {
    public final ChapterLoadCallback2 callback;
    public final reader.model.PageItem chapter;

    public ChapterEntry(ChapterLoadCallback2 loadCallback, reader.model.PageItem page) {
        this.callback = loadCallback;
        this.chapter = page;
    }
}
