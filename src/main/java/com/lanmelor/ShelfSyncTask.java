/*
 * Interceptor step run after shelf data arrives. It stamps the refresh time, counts shelf books
 * that have updates, and then either passes the books to syncShelfFromServer (edit mode) or
 * uploads changes, deletes removed chapters and checks the shelf version. Updated books missing
 * locally are then added, the tab's data is reloaded, and the count is handed back through
 * data.holder.args. It shares state with the shelf tab, whose type map and stat source it reads
 * through static accessors.
 */
package com.lanmelor;

import com.baidu.searchbox.discovery.novel.tab.NovelBookShelfTab;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import app.novel.bookshelf.BookshelfTimeStore;
import app.novel.bookshelf.NovelBookShelfManager;

public class ShelfSyncTask extends AbstractInterceptor {

    public final NovelBookShelfTab shelfTab;
    public final ShelfData shelfData;
    public final boolean editMode;

    public ShelfSyncTask(NovelBookShelfTab shelfTab, ShelfData shelfData, boolean editMode) {
        this.shelfTab = shelfTab;
        this.shelfData = shelfData;
        this.editMode = editMode;
    }

    @Override
    public ArgsHolder execute(ArgsHolder data) {
        // Saves the refresh time before any null checks, so it is stamped even when shelfData is
        // null.
        BookshelfTimeStore.getInstance(NovelBookShelfTab.getContext2(shelfTab)).saveRefreshTime();
        int numBookOnShelf = 0;
        // A book counts only when its gid is in the shelf map and isUpdatableOf accepts it against
        // these cached task keys. If there is no shelf map, the count stays 0.
        Set<String> updatesSet = NewTipAlertStore.getInstance().loadCache().keySet();

        // The null checks sit in the loop condition, so a null shelfData or book list runs zero
        // iterations.
        for (int i = 0; shelfData != null && shelfData.books != null && i < shelfData.books.size(); i++) {
            OnlineBookInfo downloadInfo = shelfData.books.get(i);
            long id = downloadInfo.gid;
            if (NovelBookShelfTab.getBookTypeMap(shelfTab) != null && NovelBookShelfTab.getBookTypeMap(shelfTab).containsKey(id)
                    && NovelBookShelfTab.isUpdatableOf(shelfTab, downloadInfo, updatesSet)) {
                numBookOnShelf++;
            }
        }
        if (shelfData != null) {
            // In edit mode only non-empty book lists are synced, and deletions and the version
            // check are skipped entirely.
            if (editMode) {
                if (shelfData.books != null && !shelfData.books.isEmpty()) {
                    NovelShelfSync.syncShelfFromServer(shelfData.books);
                }
            } else {
                // Outside edit mode the book list goes to uploadShelfChanges without a null or
                // empty check, unlike the edit-mode branch.
                NovelShelfSync.uploadShelfChanges(shelfData.books);
                if (shelfData.deletedIds != null && !shelfData.deletedIds.isEmpty()) {
                    NovelShelfSync.deleteChaptersByIds(shelfData.deletedIds);
                }
                // Compares the local deadline with the server's version string. For example, local
                // 5 and server "7" differ, so the event is reported and the stored server
                // timestamp is blanked. A local value of 0 skips the check.
                int newVersion = NovelShelfManager.getInstance().getShelfDeadline();
                int serverVersion = NovelUtility.parseIntSafe(shelfData.version);
                if (newVersion != 0 && newVersion != serverVersion) {
                    // The stored timestamp is only cleared when no shelf request is in flight.
                    if (!NovelShelfSync.hasActiveRequests()) {
                        CursorUtils.reportComeFromEvent(NovelBookShelfTab.getStatSourceOf(shelfTab), "show",
                                "shelf", "tuodi", null, null, null);
                        SharedPrefs.get("NOVEL_SP_BOOK_SHELF").putString(CursorUtils.getShelfServerTimeStampKey(), "");
                    }
                }
            }
        }

        if (shelfData != null && shelfData.updatedBooks != null && shelfData.updatedBooks.size() > 0) {
            // All local downloads are read once, and every refreshBook call checks against this
            // one list.
            ArrayList<DownloadInfo> allBooks = BookDatabase2.getInstance().getAllDownloads();
            for (DownloadInfo book : shelfData.updatedBooks) {
                refreshBook(book, allBooks);
            }
        }
        // The shelf's list is reloaded from the store (refreshShelf would send the check again).
        NovelBookShelfTab.updateAllDataOf(shelfTab);
        // The count is boxed into a one-element array. If data.holder is null the count is
        // dropped, but data is still returned for the next step.
        Object[] args = {numBookOnShelf};
        if (data.holder != null) {
            data.holder.args = args;
        }
        return data;
    }


    /**
     * A book the server updated that the local shelf lacks (matched by gid alone) goes on the
     * shelf and into the recommend group, as ColorResolver's shelf sync does.
     */
    static void refreshBook(DownloadInfo book, List<DownloadInfo> allBooks) {
        // A linear scan by gid alone: any local match returns at once, so none of the steps below
        // run for books already present.
        for (DownloadInfo existing : allBooks) {
            if (existing.gid == book.gid) {
                return;
            }
        }
        ShelfManager.refresh();
        NovelShelfManager.getInstance().setRecommended(book.gid, true);
        // Only OnlineBookInfo instances are added as downloads, yet the recommend flag and group
        // update run for every type.
        if (book instanceof OnlineBookInfo) {
            NovelBookShelfManager.getInstance(AppEnvironment.getContext()).addDownload((OnlineBookInfo) book, false);
        }
        NovelSharedPrefHelper.syncBookTypes();
        List<String> addedIds = new ArrayList<>();
        // The recommend group takes string ids, so the numeric gid is converted.
        addedIds.add(String.valueOf(book.gid));
        ShelfManager.getInstance().addRecommendBooks(addedIds);
    }
}
