/*
 * Runnable that passes the activity's reader content to the lifecycle dispatcher's dispatchLoaded.
 * The content is fetched when run executes, not at construction.
 */
package com.lanmelor;

import com.baidu.searchbox.reader.litereader.view.LiteReaderActivity;

public class ReaderLoadRunnable implements Runnable {

    public final LiteReaderActivity activity;

    public ReaderLoadRunnable(LiteReaderActivity activity) {
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public void run() {
        ReaderLifecycleDispatcher2.getInstance().dispatchLoaded(this.activity.getReaderContent());
    }
}
