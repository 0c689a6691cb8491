/*
 * Runnable whose run calls refresh on the reader view given at construction.
 */
package com.lanmelor;

import com.baidu.searchbox.reader.litereader.view.LiteReaderView;

public class ViewRefreshTask2 implements Runnable {

    public final LiteReaderView view;

    public ViewRefreshTask2(LiteReaderView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.refresh();
    }
}
