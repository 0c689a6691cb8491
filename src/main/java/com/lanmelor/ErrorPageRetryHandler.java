/*
 * Reloads the chapter shown on an error page: failed data, unshelved, or a filtered title.
 */
package com.lanmelor;

import com.baidu.searchbox.reader.litereader.view.LiteReaderView;

import reader.model.ChapterComponent;
import reader.model.PageItem;

public class ErrorPageRetryHandler {

    public final LiteReaderView readerView;

    public ErrorPageRetryHandler(LiteReaderView view) {
        this.readerView = view;
    }

    public void onStateChanged(PageItem item, int state) {
        if (item.component == ChapterComponent.Failed_Data
                || item.component == ChapterComponent.UNSHELVE
                || item.component == ChapterComponent.CHAPTER_TITLE_HAS_FILTER) {
            ReaderLog.info("LiteReaderView", "error page retry load data");
            // With a network, it calls the reader view and then reloads the page's chapter index,
            // passing a RetryCallback2 bound to this handler. Without one, it only shows a network
            // error.
            if (ReaderUtils2.isNetworkAvailable(LiteReaderView.getReaderContext(readerView))) {
                readerView.vcZkZǍvcZkZȗǍ();
                LiteReaderView.loadChapter(readerView, item.chapterIndex, new RetryCallback2(this), 3, null);
            } else {
                ReaderUtility.showNetworkError(LiteReaderView.getReaderContext(readerView));
            }
        }
    }
}
