/*
 * Syncs reading progress through the current ReaderPresenter, but only when reporting is enabled
 * and the owning chapter is not free.
 */
package com.lanmelor;

import com.lanmelor.ChapterInfo;
import app.reader.presenter.ReaderPresenter;

public class PeriodicReportTask implements Runnable {
    public final ChapterInfo owner;

    public PeriodicReportTask(ChapterInfo owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (ReaderUtility.isReportEnabled()
                && !ChapterInfo.isFreeChapter(owner)) {
            // AppState.current must be a ReaderPresenter or null; any other type throws
            // ClassCastException here.
            final ReaderPresenter contentInfo = (ReaderPresenter) AppState.current;
            if (contentInfo != null) {
                contentInfo.syncProgress();
            }
        }
    }
}
