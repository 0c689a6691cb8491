package com.lanmelor;

import android.content.Context;

import com.hz.wzsdk.core.db.download.DownloadApp;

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

    /** Starts downloading the app to its path; the task carries the app as its tag. */
    public int enqueue(DownloadApp app, final DownloadListener5 listener) {
        return Downloader.getInstance().create(app.getAppDownUrl())
                .setPath(app.getAppPath())
                .setTag(app)
                .setListener(listener)
                .start();
    }

    public void pause(int fileId) {
        Downloader.getInstance().pause(fileId);
    }

    public void pauseAll() {
        Downloader.getInstance().pauseAll();
    }
}
