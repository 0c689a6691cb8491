package com.lanmelor;

import android.content.ContentValues;
import android.os.Message;

import app.novel.download.BookDownloadManager;

/**
 * The answer of an offline download's catalog request (NovelDownloadDirectoryRunnable): the
 * chapters to fetch are worked out against the stored catalog and the download is handed to the
 * download service; a failed request shows the network error. Either way the book's gid is
 * released for a later attempt.
 */
public class StoryDirectoryCallback implements Callback6 {
    public final NovelDownloadDirectoryRunnable runnable;
    public final Long gid;
    public final Boolean existStory;
    public final Long downloadId;
    public final Boolean downloadAll;

    public StoryDirectoryCallback(NovelDownloadDirectoryRunnable runnable, Long gid, Boolean existStory,
                                  Long downloadId, Boolean downloadAll) {
        this.runnable = runnable;
        this.gid = gid;
        this.existStory = existStory;
        this.downloadId = downloadId;
        this.downloadAll = downloadAll;
    }

    @Override
    public void onSuccess(Object msg) {
        OfflineConfig catalog = (OfflineConfig) msg;
        if (catalog == null) {
            onFailure();
            return;
        }
        if (runnable.setDownloadInfo(gid, catalog)) {
            ContentValues values = NovelDownloadDirectoryRunnable.valuesOf(runnable);
            BookDownloadManager.getInstance(NovelDownloadDirectoryRunnable.contextOf(runnable))
                    .insertStory(catalog.getTitle(), catalog.getOfflineUrl(), null, values);
        }
        NovelDownloadDirectoryRunnable.removeTaskOf(runnable, gid);
    }

    @Override
    public void onFailure() {
        NovelDownloadDirectoryRunnable.handlerOf(runnable).sendMessage(Message.obtain());
        NovelDownloadDirectoryRunnable.removeTaskOf(runnable, gid);
    }
}
