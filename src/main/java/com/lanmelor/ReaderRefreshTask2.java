package com.lanmelor;

import com.baidu.searchbox.reader.litereader.view.LiteReaderView;

/**
 * Runnable that scrolls the owner's {@link LiteReaderView} to a page index.
 */
public class ReaderRefreshTask2 implements Runnable {
    public final ChapterEntry owner;

    public final int pageIndex;

    public ReaderRefreshTask2(ChapterEntry owner, int pageIndex) {
        this.owner = owner;
        this.pageIndex = pageIndex;
    }

    @Override
    public void run() {
        // The reader view is read when the task runs, not when it is built.
        LiteReaderView.updatePage(owner.callback.pageListener.readerView, pageIndex);
    }
}
