package com.lanmelor;

import android.text.TextUtils;

/**
 * Acts only when autoRetry is set, the book is not on the shelf and the request type is 2.
 */
public class DownloadCompletionTask implements ResultCallback13 {

    public final SearchBoxDownloadDao bookDao;
    public final OnlineBookInfo request;
    public final boolean autoRetry;

    public DownloadCompletionTask(SearchBoxDownloadDao bookDao, OnlineBookInfo request, boolean autoRetry) {
        this.bookDao = bookDao;
        this.request = request;
        this.autoRetry = autoRetry;
    }

    @Override
    public void onResult() {
        boolean isOnShelf = NovelShelfManager.getInstance().isOnShelf(request.id);
        if (autoRetry && !isOnShelf && this.request.type == 2) {
            LocalBook localBook = bookDao.queryBook(String.valueOf(request.id));
            if (localBook != null) {
                // Without a cuid the book is not fetched, and the shelf is refreshed instead.
                if (TextUtils.isEmpty(NovelUtility.getCuidOrEmpty())) {
                    NovelShelfSync.refreshShelf();
                } else if (!NovelShelfSync.fetchBook(localBook, new SyncCallback(true, localBook), "")) {
                    Installer.INSTANCE.install(localBook);
                }
            }
        }
    }
}
