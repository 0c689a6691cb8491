package com.lanmelor;

/** Refreshes the download list screen's status on the UI thread. Written from its callers. */

public class RefreshViewRunnable implements Runnable {
    public final com.lanmelor.NovelDownloadCallback callback;

    public RefreshViewRunnable(com.lanmelor.NovelDownloadCallback arg0) {
        this.callback = arg0;
    }

    @Override
    public void run() {
        this.callback.activity.refreshDownloadStatus();
    }

}
