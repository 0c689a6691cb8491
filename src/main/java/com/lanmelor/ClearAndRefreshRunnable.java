package com.lanmelor;

import org.geometerplus.android.fbreader.FBReader;

/** Written from its callers: on the UI thread, refreshes the content of the menu manager's reader. */
public class ClearAndRefreshRunnable implements Runnable {
    public final ReaderRefreshTask3 task;

    public ClearAndRefreshRunnable(com.lanmelor.ReaderRefreshTask3 task) {
        this.task = task;
    }

    @Override
    public void run() {
        FBReader reader = task.manager.reader;
        if (reader != null) {
            reader.refreshContent();
        }
    }
}
