package com.lanmelor;

import java.util.List;

import reader.model.PageItem;

/**
 * Lays out one chapter's pages off the main thread, keeps them in the engine's chapter cache and
 * hands them to the callback (null when the chapter could not be laid out).
 */
public class ChapterPagesTask implements Runnable {
    public final TextRenderEngine engine;
    public final PaintCanvas canvas;
    public final int chapterIndex;
    public final ResultCallback12 callback;

    public ChapterPagesTask(TextRenderEngine engine, PaintCanvas canvas, int chapterIndex, ResultCallback12 callback) {
        this.engine = engine;
        this.canvas = canvas;
        this.chapterIndex = chapterIndex;
        this.callback = callback;
    }

    @Override
    public void run() {
        List<PageItem> pages = engine.getChapterPages(canvas, chapterIndex);
        if (pages != null && engine.chapterCache != null) {
            engine.chapterCache.put(chapterIndex, pages);
        }
        if (callback != null) {
            callback.onResults(pages);
        }
    }
}
