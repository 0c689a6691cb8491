package com.lanmelor;

import android.content.Context;

/**
 * The app-download side of Downloader: set up at SDK start, and pausing a download by its file id
 * or all of them.
 */
public class DownloadManager2 {
    private static final DownloadManager2 INSTANCE = new DownloadManager2();
    private Context context;

    public static DownloadManager2 getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }

    public void pause(int fileId) {
        Downloader.getInstance().pause(fileId);
    }

    public void pauseAll() {
        Downloader.getInstance().pauseAll();
    }
}
