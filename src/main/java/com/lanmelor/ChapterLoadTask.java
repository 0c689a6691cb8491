/*
 * Runnable that hands the reader view held by AccountManager's instance to the given ChapterView,
 * then makes it load.
 */
package com.lanmelor;

public class ChapterLoadTask implements Runnable {

    public final ChapterView chapterView;

    public ChapterLoadTask(ChapterView chapterView) {
        this.chapterView = chapterView;
    }

    @Override
    public void run() {
        NovelReaderView readerView = AccountManager.getInstance().readerView;
        chapterView.setReaderView(readerView);
        chapterView.load();
    }
}
