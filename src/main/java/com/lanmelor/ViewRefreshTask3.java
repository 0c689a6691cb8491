/*
 * Runnable that, when run, calls notifyDataSetChanged on the adapter of the given LiteReaderView.
 */
package com.lanmelor;

import com.baidu.searchbox.reader.litereader.view.LiteReaderView;

public class ViewRefreshTask3 implements Runnable {

    public final LiteReaderView view;

    public ViewRefreshTask3(LiteReaderView liteReaderView) {
        this.view = liteReaderView;
    }

    @Override // java.lang.Runnable
    public void run() {
        LiteReaderView.getAdapter(this.view).notifyDataSetChanged();
    }
}
