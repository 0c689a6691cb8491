/*
 * Runnable that builds content for the captured page index and text with
 * LiteReaderView.createContent and shows it on the same view. Both values are fixed at
 * construction.
 */
package com.lanmelor;

import com.baidu.searchbox.reader.litereader.view.LiteReaderView;

public class ViewTextUpdateTask implements Runnable  {
    public final LiteReaderView view;
    public final int pageIndex;
    public final String text;

    public ViewTextUpdateTask(LiteReaderView view, int pageIndex, String text) {
        this.view = view;
        this.pageIndex = pageIndex;
        this.text = text;
    }

    @Override
    public void run() {
        LiteReaderView liteReaderView = this.view;
        LiteReaderView.showContent(liteReaderView, LiteReaderView.createContent(liteReaderView, this.pageIndex, this.text));
    }
}
