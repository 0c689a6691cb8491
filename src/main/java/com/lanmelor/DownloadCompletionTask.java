/*
 * Result callback that, on completion, tries to sync a book to the shelf, but only when retries
 * are enabled, the book is not already on the shelf and the request type is 2.
 */
package com.lanmelor;

import android.text.TextUtils;

import app.novel.bookshelf.NovelBookShelfManager;

public class DownloadCompletionTask implements ResultCallback13 {

    public final BookDatabase2 bookDao;
    public final OnlineBookInfo request;
    public final boolean autoRetry;

    public DownloadCompletionTask(BookDatabase2 bookDao, OnlineBookInfo request, boolean autoRetry) {
        this.bookDao = bookDao;
        this.request = request;
        this.autoRetry = autoRetry;
    }

    @Override
    public void onResult() {
        boolean isOnShelf = NovelBookShelfManager.getInstance(AppEnvironment.getContext()).isOnShelf(request.id);
        if (autoRetry && !isOnShelf && this.request.type == 2) {
            LocalBook localBook = bookDao.findBookByGid(String.valueOf(request.id));
            // Nothing happens if no local book is found for the request id converted to a string.
            if (localBook != null) {
                // With no cuid, the shelf timestamps are cleared instead of syncing; when the sync
                // call returns false, the book is passed to the installer's retry schedule.
                if (TextUtils.isEmpty(NovelUtility.getCuidOrEmpty())) {
                    NovelShelfSync.clearShelfTimestamps();
                } else if (!NovelShelfSync.syncLocalBook(localBook, new SyncCallback(true, localBook), "")) {
                    Installer.INSTANCE.scheduleRetry(localBook);
                }
            }
        }
    }
}
