/*
 * Keeps the novel bookshelf in step between the local download database and a cloud service.
 * Server book lists are merged into local records by id, and the resulting update, delete and
 * insert lists go to the download DAO in one call. Uploads and fetches run as asynchronous network
 * tasks. Each ShelfCloudSyncTask that starts raises the shared sActiveRequests counter, which
 * releaseRequest lowers and hasActiveRequests tests. Whether a device cuid is present decides
 * between the anonymous path and the cloud path.
 */
package com.lanmelor;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.LongSparseArray;

import com.baidu.searchbox.discovery.novel.tab.NovelBookShelfTab;
import com.example.novelaarmerge.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import app.novel.bookshelf.NovelBookShelfManager;
import app.ad.model2.BookInfo;
import app.ad.model2.ReaderManager;
import app.novel.sdk.ui.widget.toast.ToastHelper;

public abstract class NovelShelfSync {
    /**
     * Raised only when a ShelfCloudSyncTask reports that it started, and lowered by
     * releaseRequest.
     */
    public static int sActiveRequests = 0;

    public static void syncShelfFromServer(List<OnlineBookInfo> books) {
        Context context = AppEnvironment.getContext();
        String userGid = NovelUtility.getDeviceCuid();
        // On the first sync for this device, and only while the shelf tab is active and a cuid
        // exists, the flag is stored and the success toast is shown, so later syncs stay silent.
        if (!NovelSharedPrefHelper.hasCloudSyncFlag(userGid)) {
            if (!(!NovelBookShelfTab.isTabActive || TextUtils.isEmpty(NovelUtility.getCuidOrEmpty()))) {
                NovelSharedPrefHelper.setCloudSyncFlag(NovelUtility.getDeviceCuid());
                ToastHelper.makeText(context, R.string.novel_cloud_sync_success_tip).show(false);
            }
        }
        List<OnlineBookInfo> localBooks = SearchBoxDownloadDao.getInstance().queryBooks();
        // Server books are keyed by id. The clone is consumed as local books match it, so whatever
        // is left afterwards exists only on the server.
        LongSparseArray<OnlineBookInfo> onlineMap = new LongSparseArray<>();
        for (OnlineBookInfo onlineBook : books) {
            onlineMap.put(onlineBook.id, onlineBook);
        }
        LongSparseArray<OnlineBookInfo> syncMap = onlineMap.clone();
        ArrayList<Long> deleteGids = new ArrayList<>();
        ArrayList<OnlineBookInfo> updateList = new ArrayList<>();
        for (OnlineBookInfo localBook : localBooks) {
            OnlineBookInfo onlineBook2 = syncMap.get(localBook.id);
            // Removing right after the lookup means each server book matches at most one local
            // record.
            syncMap.remove(localBook.id);
            if (onlineBook2 != null) {
                localBook.latestChapter = onlineBook2.latestChapter;
                localBook.url = onlineBook2.url;
                localBook.id = onlineBook2.id;
                localBook.updateTime = onlineBook2.updateTime;
                localBook.syncAction = "add";
                // lastSyncTime is stamped only when the local type was 2, and it is checked before
                // type is overwritten with 1.
                if (localBook.type == 2) {
                    localBook.lastSyncTime = System.currentTimeMillis();
                }
                localBook.type = 1;
                localBook.shelfState = onlineBook2.shelfState;
                localBook.remark = onlineBook2.remark;
                updateList.add(localBook);
            } else {
                // The full onlineMap is checked, not the consumed clone. For example, with two
                // local records of id 5 and one server book 5, the first record matches and
                // consumes it, and the second misses syncMap but is still found in onlineMap, so
                // it is not deleted. Records whose coverUrl is "anonymous" and ids of 0 or below
                // are also kept.
                if (onlineMap.get(localBook.id) == null
                        && !TextUtils.equals(localBook.coverUrl, "anonymous")
                        && localBook.id > 0) {
                    deleteGids.add(localBook.id);
                }
            }
        }
        ArrayList<OnlineBookInfo> insertList = new ArrayList<>();
        for (int count = 0; count < syncMap.size(); count += 1) {
            OnlineBookInfo onlineBook3 = syncMap.get(syncMap.keyAt(count));
            // Server-only books are inserted with cid "0".
            onlineBook3.cid = "0";
            insertList.add(onlineBook3);
        }
        SearchBoxDownloadDao.getInstance().syncDownloads(updateList, deleteGids, insertList);
    }

    /**
     * Returns false when the book is null or the task did not start; the counter goes up only when
     * the task started.
     */
    public static boolean syncLocalBook(LocalBook book, Callback6<String> callback, String scene) {
        if (book != null) {
            NetworkTask<String> task = new ShelfCloudSyncTask(book, scene);
            task.callback = callback;
            boolean ok = task.loadAsync();
            if (ok) {
                sActiveRequests += 1;
            }
            return ok;
        }
        return false;
    }

    /**
     * Without a cuid, the stored server timestamps are cleared and the current shelf items are
     * sent with SyncShelfTask, which reports to syncCallback. With a cuid, the paths are tried in
     * turn: a cloud sync (only when bizA), then an upload of pending local books, then a plain
     * fetch. Each path returns as soon as its task starts, so only one of them runs.
     */
    public static void requestBookShelf(Context context, Callback6<ShelfData> syncCallback, Callback6<ShelfData> localCallback, boolean refresh, boolean bizA, String scene) {
        NetworkTask task;
        if (TextUtils.isEmpty(NovelUtility.getCuidOrEmpty())) {
            clearShelfTimestamps();
            task = new SyncShelfTask(NovelBookShelfManager.getShelfItems(), refresh, scene);
            task.callback = syncCallback;
            task.loadAsync();
        } else {
            if (bizA) {
                // The wrapper carries localCallback together with the refresh, scene and bizA
                // values.
                CallbackWrapper callbackWrapper = new CallbackWrapper(localCallback, refresh, scene, bizA);
                task = new ShelfCloudSyncTask(scene);
                task.callback = callbackWrapper;
                boolean executed = task.loadAsync();
                if (executed) {
                    sActiveRequests += 1;
                }
                if (executed) {
                    return;
                }
            }
            List<LocalBook> books = Installer.instance.getLocalBooks();
            // A null or empty list, or an upload that fails to start, falls through to the direct
            // fetch. When the upload does start, LocalShelfUploadCallback receives its result
            // along with the same books and options.
            if (books != null && !books.isEmpty() && syncLocalBooks(books, new LocalShelfUploadCallback(books, localCallback, refresh, scene, bizA), scene)) {
                return;
            }
            task = new NovelShelfGetTask(refresh, scene, bizA);
            task.callback = localCallback;
            task.loadAsync();
        }
    }

    /**
     * Starts a NovelShelfGetTask without touching the request counter.
     */
    public static void fetchBookShelf(Callback6 callback, boolean refresh, String s, boolean auto) {
        NetworkTask task = new NovelShelfGetTask(refresh, s, auto);
        task.callback = callback;
        task.loadAsync();
    }

    public static void clearShelfTimestamps() {
        // A null preferences object is treated as an empty map, so nothing is removed.
        SharedPreferences preferences = SharedPrefs.getPreferences("NOVEL_SP_BOOK_SHELF").preferences;
        Map<String, ?> all = preferences == null ? new HashMap<String, Object>(0) : preferences.getAll();
        for (String key : all.keySet()) {
            // Every key containing the shelf server timestamp marker is removed, whatever its
            // prefix or suffix.
            if (key != null && key.contains("key_shelf_server_time_stamp")) {
                SharedPreferences pref = SharedPrefs.getPreferences("NOVEL_SP_BOOK_SHELF").preferences;
                if (pref != null) {
                    pref.edit().remove(key).apply();
                }
            }
        }
    }

    public static void reportHijackChapter(BookInfo bookInfo) {
        LocalBook onlineBookInfo;
        JSONObject hijackObj;
        // Progress of 0 passes this check; NaN also passes, because NaN < 0 is false.
        if (bookInfo != null && !(bookInfo.progress < 0.0f)) {
            onlineBookInfo = new LocalBook(bookInfo);
            // Without a cuid, the only effect is clearing the timestamps.
            if (TextUtils.isEmpty(NovelUtility.getCuidOrEmpty())) {
                clearShelfTimestamps();
                return;
            }
            // For hijack books, currentChapter is replaced with JSON holding the chapter title, js
            // param, site url, chapter id and the hijack id looked up by the book id string. If
            // building the JSON throws, currentChapter keeps the value set when the LocalBook was
            // constructed.
            if (bookInfo.isHijack) {
                try {
                    hijackObj = new JSONObject();
                    hijackObj.put("hijack_current_chapter_title", bookInfo.chapterTitle);
                    hijackObj.put("hijack_jsparam", bookInfo.jsParam);
                    hijackObj.put("hijack_website_url", bookInfo.websiteUrl);
                    hijackObj.put("hijack_chapter_id", bookInfo.chapterId);
                    HijackManager m = HijackManager.getInstance();
                    String s = String.valueOf(bookInfo.bookId);
                    hijackObj.put("hijackid", m.hijackIdMap.get(s));
                    onlineBookInfo.currentChapter = hijackObj.toString();
                } catch (Exception e) { }
            }
            // When the sync task does not start, the book is passed to Installer.instance.enqueue
            // instead.
            if (!syncLocalBook(onlineBookInfo, new SyncCallback(true, onlineBookInfo), "")) {
                Installer.instance.enqueue(onlineBookInfo);
            }
        }
    }

    /**
     * Merges server books into local records the same way as syncShelfFromServer, but never
     * deletes: local books missing from the server are left as they are, and null is passed for
     * the delete list.
     */
    public static void uploadShelfChanges(List<OnlineBookInfo> books) {
        ArrayList<OnlineBookInfo> insertList;
        OnlineBookInfo onlineBook2;
        Context context = AppEnvironment.getContext();
        String device = NovelUtility.getDeviceCuid();
        if (!NovelSharedPrefHelper.hasCloudSyncFlag(device)) {
            if (!(!NovelBookShelfTab.isTabActive || TextUtils.isEmpty(NovelUtility.getCuidOrEmpty()))) {
                NovelSharedPrefHelper.setCloudSyncFlag(NovelUtility.getDeviceCuid());
                ToastHelper.makeText(context, R.string.novel_cloud_sync_success_tip).show(false);
            }
        }
        List<OnlineBookInfo> queryBooks = SearchBoxDownloadDao.getInstance().queryBooks();
        LongSparseArray<OnlineBookInfo> onlineBooks = new LongSparseArray<>();
        for (OnlineBookInfo book : books) {
            onlineBooks.put(book.id, book);
        }
        LongSparseArray<OnlineBookInfo> clone = onlineBooks.clone();
        ArrayList<OnlineBookInfo> updateBooks = new ArrayList<>();
        for (OnlineBookInfo local : queryBooks) {
            OnlineBookInfo online = clone.get(local.id);
            clone.remove(local.id);
            if (online != null) {
                local.latestChapter = online.latestChapter;
                local.url = online.url;
                local.id = online.id;
                local.updateTime = online.updateTime;
                local.syncAction = "add";
                if (local.type == 2) {
                    local.lastSyncTime = System.currentTimeMillis();
                }
                local.type = 1;
                local.shelfState = online.shelfState;
                local.remark = online.remark;
                updateBooks.add(local);
            }
        }
        insertList = new ArrayList<>();
        for (int index = 0; index < clone.size(); index += 1) {
            onlineBook2 = clone.get(clone.keyAt(index));
            onlineBook2.cid = "0";
            insertList.add(onlineBook2);
        }
        SearchBoxDownloadDao.getInstance().syncDownloads(updateBooks, null, insertList);
    }

    public static boolean syncLocalBooks(List<LocalBook> list, Callback6<String> callback, String scene) {
        boolean synced = false;
        // An empty list starts no task and returns false; the list must be non-null.
        if (!list.isEmpty()) {
            NetworkTask<String> task = new ShelfCloudSyncTask(list, scene);
            task.callback = callback;
            boolean executed = task.loadAsync();
            synced = executed;
            if (executed) {
                sActiveRequests += 1;
            }
        }
        return synced;
    }

    // Returns the count as it was before the decrement.
    public static int releaseRequest() {
        return sActiveRequests--;
    }

    /**
     * Ids of -1 and 0 give null. For example, id 42 gives "rps:42_0:0:0", which parseRpsIndex
     * reads back as 42.
     */
    public static String buildRpsKey(long id) {
        if (id == -1 || id == 0) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("rps:").append(id).append("_0:0:0");
        return sb.toString();
    }

    public static void deleteChaptersByIds(List<String> list) {
        if (list != null) {
            if (!list.isEmpty()) {
                int size = list.size();
                long[] ids = new long[size];
                // An entry that fails to parse is logged and leaves 0 in its slot, so the array
                // keeps the list's length.
                for (int i = 0; i < list.size(); i += 1) {
                    String str = list.get(i);
                    try {
                        ids[i] = Long.parseLong(str);
                    } catch (Exception e) {
                        LogUtil.logException(e);
                    }
                }
                BookDatabase2 dao = BookDatabase2.getInstance();
                // The DAO is marked dirty before the delete job is queued.
                dao.dirty = true;
                if (size > 0) {
                    dao.executeDbJob(new DeleteChaptersTask(dao, ids), null);
                }
            }
        }
    }

    // Reads the number between the first ':' and the first '_'.
    public static int parseRpsIndex(String string) {
        if (TextUtils.isEmpty(string)) {
            return -1;
        }
        // For "rps:42_0:0:0", start is 4 and end is 6, so "42" is parsed. A missing ':' gives
        // start 0, and a missing '_' or a '_' before the ':' fails the check. ":_" yields an empty
        // substring, which fails to parse; all of these return -1.
        int start = string.indexOf(":") + 1;
        int end = string.indexOf("_");
        if (start > 0 && end >= 0 && start <= end) {
            String index = string.substring(start, end);
            try {
                return Integer.parseInt(index);
            } catch (NumberFormatException e) {
                return -1;
            }
        }
        return -1;
    }

    public static boolean hasActiveRequests() {
        return sActiveRequests > 0;
    }

    public static Callback6<String> createCloudSyncCallback(List<LocalBook> books, boolean refresh) {
        // The returned NovelCloudSyncTask serves as the string callback, built from the refresh
        // flag and the books.
        return new NovelCloudSyncTask(refresh, books);
    }

    public static void addBookToShelf(long id) {
        // Acts only when there is no cuid. Ids of 0 or below only remove the download record.
        String cuid = NovelUtility.getCuidOrEmpty();
        if (TextUtils.isEmpty(cuid)) {
            Context context = AppEnvironment.getContext();
            if (id <= 0) {
                SearchBoxDownloadDao.getInstance().removeByGid(id);
            } else {
                // For positive ids, the order is: reader legacy option 1, on-shelf flag, current
                // book id, add-book log, and finally removal of the download record by gid.
                ReaderManager.getInstance(context).setLegacyOption(String.valueOf(id), 1);
                SearchBoxDownloadDao.getInstance().setOnShelf(true, id);
                NovelUtility.setCurrentBookId(String.valueOf(id));
                NovelUtils2.logAddBook(id);
                SearchBoxDownloadDao.getInstance().removeByGid(id);
            }
        }
    }
    public static Object getChapterStatus(Object arg0) {
        return null;
    }

    public static Object activeRequests;
    public static void removeFromShelf(boolean arg0) {
    }

    public static Callback6<String> createCallback(java.util.List<com.lanmelor.LocalBook> arg0, boolean arg1) {
        return null;
    }

    public static Object getBookType(Object arg0) {
        return null;
    }

    public static void syncShelf(com.lanmelor.Callback6 arg0, boolean arg1, String arg2, boolean arg3) {
        // Forwards all four arguments unchanged to fetchBookShelf.
        fetchBookShelf(arg0, arg1, arg2, arg3);
    }
}
