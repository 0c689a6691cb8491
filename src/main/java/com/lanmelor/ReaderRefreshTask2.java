package com.lanmelor;

import com.baidu.searchbox.reader.litereader.view.LiteReaderView;

/**
 * Runnable that hands the owner's page data and a page index to {@link LiteReaderView}.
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
        // The owner's page list is read when the task runs, not when it is built, so the latest
        // chapter data is used.
        LiteReaderView.updatePage(owner.pageInfo.chapterData.pageList, pageIndex);
    }
}
