/*
 * Clears the menu manager's pending refresh task, then, if a reader exists, posts a
 * clear-and-refresh runnable to its UI thread.
 */
package com.lanmelor;

import org.geometerplus.android.fbreader.FBReader;

public class ReaderRefreshTask3 {
    public final ReaderMenuManager manager;

    public ReaderRefreshTask3(ReaderMenuManager manager) {
        this.manager = manager;
    }

    public void clearAndRefresh() {
        this.manager.refreshTask = null;
        FBReader reader = this.manager.reader;
        if (reader != null) {
            reader.n().runOnUiThread(new ClearAndRefreshRunnable(this));
        }
    }
}
