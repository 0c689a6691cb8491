package com.lanmelor;

import android.text.TextUtils;

import app.ad.model2.BookInfo;

/**
 * Copies the manager's reading position onto the shared BookInfo, then opens that book in TTS
 * playback.
 */
public class SettingsSyncTask implements Runnable {

    public final ReaderAdManager settings;

    public SettingsSyncTask(ReaderAdManager mgr) {
        settings = mgr;
    }

    @Override
    public void run() {
        BookInfo data = ReaderBridge.getInstance().bookInfo;
        // Without a current book there is nothing to update or open.
        if (data == null) {
            return;
        }
        // Only a non-negative page index and non-empty strings overwrite, so unset values keep the
        // book's existing ones.
        if (settings.pageIndex >= 0) {
            data.pageIndex = settings.pageIndex;
        }
        if (!TextUtils.isEmpty(settings.bookPath)) {
            data.bookPath = settings.bookPath;
        }
        if (!TextUtils.isEmpty(settings.pendingFlag)) {
            // pendingFlag is written into the chapter title.
            data.chapterTitle = settings.pendingFlag;
        }
        TtsPlaybackManager.getInstance().openBook(data);
    }
}
