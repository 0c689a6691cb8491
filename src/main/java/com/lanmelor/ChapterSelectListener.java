/*
 * Callback handed to a LiteReaderView: when a page is reported selected, it asks
 * LiteReaderActivity to select a chapter fixed at construction for the activity held by the
 * holder, and it ignores errors.
 */
package com.lanmelor;

import com.baidu.searchbox.reader.litereader.view.LiteReaderActivity;
import com.baidu.searchbox.reader.litereader.view.LiteReaderView;

public class ChapterSelectListener implements LiteReaderView.SelectCallback {
    public final int chapterIndex;
    public final LiteReaderActivity.ReaderHolder holder;

    public ChapterSelectListener(LiteReaderActivity.ReaderHolder holder2, int chapterIndex2) {
        this.holder = holder2;
        this.chapterIndex = chapterIndex2;
    }

    @Override // com.baidu.searchbox.reader.litereader.view.LiteReaderView.SelectCallback
    public void onPageSelected(int page, int totalPage) {
        // The page and total arguments are unused; only the captured chapter index decides what is
        // selected.
        LiteReaderActivity.selectChapter(this.holder.get(), this.chapterIndex);
    }

    @Override // com.baidu.searchbox.reader.litereader.view.LiteReaderView.SelectCallback
    public void onError(int code, String msg) {
    }
}
