/*
 * Runnable that takes the book held by AccountManager, looks up its local copy and tries to sync
 * that copy to the cloud shelf. When the sync task does not start, it hands the book to the
 * installer instead. Nothing happens when there is no current book or no local match. The
 * constructor argument is not kept.
 */
package com.lanmelor;

import app.ad.model2.BookInfo;

import java.util.ArrayList;
import java.util.List;

public class ResultCheckTask implements Runnable {
    public ResultCheckTask(ChapterView chapterView) {
    }

    @Override
    public void run() {
        BookInfo bookInfo = AccountManager.getInstance().book;
        if (bookInfo != null) {
            boolean hasBooks = true;
            List<LocalBook> books = new ArrayList<>();
            // bookId passes through StringUtils3.orDefault with "-1" before the lookup, so the
            // lookup gets that default in its place.
            LocalBook localBook = BookDatabase2.getInstance().findBookByGid(StringUtils3.orDefault(bookInfo.bookId, "-1"));
            if (localBook != null) {
                books.add(localBook);
            }
            if (books.size() <= 0) {
                hasBooks = false;
            }
            if (hasBooks) {
                Callback6<String> callback = NovelShelfSync.createCloudSyncCallback(books, true);
                // Inside this branch books holds exactly the one local book, so this is always
                // true here.
                boolean synced = books.isEmpty() ^ true;
                if (synced) {
                    NetworkTask syncTask = new ShelfCloudSyncTask(books, "", true);
                    // The callback is attached before loadAsync so it is in place when the task
                    // starts.
                    syncTask.callback = callback;
                    // The active request count rises only when loadAsync reports that the task
                    // started.
                    synced = syncTask.loadAsync();
                    if (synced) {
                        NovelShelfSync.sActiveRequests++;
                    }
                }

                // fall back to the installer when the sync task was not started
                if (!synced) {
                    Installer.instance.install(books);
                }
            }
        }
    }
}
