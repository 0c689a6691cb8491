/*
 * Packages a refresh of one lite reader view as a Runnable, so the refresh happens whenever the
 * task is run.
 */
package com.lanmelor;

import com.baidu.searchbox.reader.litereader.view.LiteReaderView;

public class LiteReaderUpdateTask implements Runnable {
    public final LiteReaderView view;

    public LiteReaderUpdateTask(LiteReaderView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.refresh();
    }
}
