/*
 * Callback for a novel shelf cloud-sync request. Both outcomes release the pending request first;
 * a failure may also log an error and schedule a retry for the book.
 */
package com.lanmelor;

import android.text.TextUtils;

public final class SyncCallback implements Callback6 {
    public final LocalBook book;
    public final boolean showError;

    public SyncCallback(boolean showError, LocalBook book) {
        this.showError = showError;
        this.book = book;
    }

    @Override
    public void onFailure() {
        NovelShelfSync.releaseRequest();
        // The error log and retry happen when showError is set or a non-empty CUID is available;
        // otherwise the failure stays silent.
        if (showError || !TextUtils.isEmpty(NovelUtility.getCuidOrEmpty())) {
            LogUtil.error("NovelCloudSync","Network error!");
            Installer.instance.scheduleRetry(book);
        }
    }

    @Override
    public void onSuccess(Object data) {
        String str = (String) data;
        NovelShelfSync.releaseRequest();
        LogUtil.info("NovelCloudSync", "handle Response");
    }
    public void show(boolean arg0) {
    }
}
