/*
 * Handles the confirm click for downloading a whole book. It sets static flags and clears the
 * cached catalog data. It then marks the activity's shared download values as download-all and
 * saves them as a download record. Finally it logs which screen the confirmation came from,
 * updates the shelf's download state for the book id and closes the activity.
 */
package com.lanmelor;

import android.view.View;

import com.baidu.searchbox.story.DataServiceCallbackImpl;
import com.baidu.searchbox.story.NovelCoreReaderManagerCallbackImpl;
import com.baidu.searchbox.story.PayDownloadCoreStoryActivity;

import app.novel.download.BookDownloadManager;

public class DownloadAllConfirmClickListener implements View.OnClickListener {
    public final PayDownloadCoreStoryActivity activity;

    public DownloadAllConfirmClickListener(PayDownloadCoreStoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PayDownloadCoreStoryActivity.downloadAllConfirmed = true;
        DataServiceCallbackImpl.resultCatalog = null;
        DataServiceCallbackImpl.catalogCache.clear();
        ReaderPvTracker.getInstance().reset();
        DataServiceCallbackImpl.needReload = true;
        // This must be put before saveRecord, which receives this same values object.
        PayDownloadCoreStoryActivity.getDownloadValues(this.activity).put("key_download_all", true);
        BookDownloadManager.getInstance(this.activity)
                .saveRecord(PayDownloadCoreStoryActivity.getDownloadValues(this.activity));
        // getAsLong gives a boxed Long, which is passed unchanged to updateDownloadState.
        Long bookId = PayDownloadCoreStoryActivity.getDownloadValues(this.activity).getAsLong("gid");
        // The source is "reader" once the core reader has been initialized, and "detail"
        // otherwise.
        String source = NovelCoreReaderManagerCallbackImpl.readerInitialized ? "reader" : "detail";
        NovelStatsLogger.logEvent(source, "confirm_button");
        NovelShelfManager.getInstance().updateDownloadState(bookId, false);
        // The activity closes only after the record is saved and the shelf is updated.
        this.activity.finish();
    }
}
