/*
 * Prepares an offline download of one novel, keyed by the gid in the shared ContentValues. run()
 * exits early if a segment status saved in the last minute shows a download already running, or if
 * the gid is already in BookDownloadManager.pendingIds. Otherwise it adds the gid to that set and
 * starts a CatalogTask whose StoryDirectoryCallback gets this runnable; if the task cannot start,
 * the gid is removed again. setDownloadInfo takes a fetched OfflineConfig, diffs its chapters
 * against the cached old catalog, and builds an HTTP byte-range string. It stores the diff in
 * BookDownloadManager's shared maps and writes the results into the same ContentValues.
 */
package com.lanmelor;

import android.content.ContentValues;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import app.novel.download.BookDownloadManager;

import com.baidu.searchbox.story.NovelCoreDownloadStoryReceiver;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class NovelDownloadDirectoryRunnable implements Runnable {

    public Context context;
    public ContentValues values;
    /**
     * Receives string messages from setDownloadInfo when there is nothing to download or too many
     * ranges, and an empty message from run() when the catalog task fails to start.
     */
    public final Handler handler = new FragmentMessageHandler(this);


    public NovelDownloadDirectoryRunnable(Context context, ContentValues values) {
        this.context = context;
        this.values = values;
    }

    @Override
    public void run() {
        Thread.currentThread().setName(NovelShelfUtils.prefixRxDeprecateKey("NovelDownloadDirectoryRunnable"));
        Long gid = values.getAsLong("gid");
        if (BookDownloadManager.DEBUG) {
            Log.d(BookDownloadManager.TAG, "GrabberNovelDirectoryRunnable begin to get directory gid " + gid);
        }
        String lastChapterId = values.getAsString("key_last_cid");
        Boolean downLoadAll = values.getAsBoolean("key_download_all");
        Boolean isExistStory = values.getAsBoolean("key_exist_story");
        Long downLoadId = values.getAsLong("key_download_id");
        boolean isDownloading = false;
        // A missing gid ends the run before anything is changed or registered, so the download-all
        // default below is not written back either.
        if (gid == null) {
            return;
        }
        // The default is written back into values so that later readers of the same ContentValues
        // see true and not a missing key.
        if (downLoadAll == null) {
            downLoadAll = true;
            values.put("key_download_all", downLoadAll);
        }
        long downloadId = downLoadId.longValue();
        String extraInfo = SearchBoxDownloadDao.getInstance().getExtraInfo(downloadId);
        if (!TextUtils.isEmpty(extraInfo)) {
            int status = 0;
            long timestamp = 0;
            // If parsing fails, status and timestamp keep whatever was read before the failure,
            // with 0 for the rest; a timestamp of 0 gives a huge duration, so the task is not
            // treated as running.
            try {
                JSONObject statusObject = new JSONObject(extraInfo);
                status = statusObject.getInt("segment_status");
                timestamp = statusObject.getLong("status_timestamp");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // A segment status written within the last minute means the download is still running
            long duration = System.currentTimeMillis() - timestamp;
            // Example: status 2 saved 30000 ms ago gives duration 30000, which is in range, so
            // this run stops. A negative duration, from a timestamp later than now, never counts
            // as running.
            if (duration >= 0 && duration <= 60000 && (status == 1 || status == 2 || status == 3)) {
                NovelUtils2.logDiff("DownloadStoryManager", "checkExistDownloadTask", "novel offline download is executing now");
                isDownloading = true;
            }
        }
        if (isDownloading) {
            return;
        }
        // The check and the add happen under one lock, so two runnables for the same gid cannot
        // both get past this point.
        synchronized (BookDownloadManager.lock) {
            if (BookDownloadManager.pendingIds.contains(gid)) {
                return;
            }
            BookDownloadManager.pendingIds.add(gid);
        }
        CatalogTask storyDownloadTask = new CatalogTask(gid, "");
        storyDownloadTask.callback = new StoryDirectoryCallback(NovelDownloadDirectoryRunnable.this,
                gid, isExistStory, downLoadId, downLoadAll);
        // The last chapter id is passed to the task as cid only for a partial download with a
        // non-empty last chapter id; otherwise cid stays empty.
        if (!(downLoadAll || downLoadAll || TextUtils.isEmpty(lastChapterId))) {
            storyDownloadTask.cid = lastChapterId;
        }
        // When start fails, the gid is released so a later run for the same book is not blocked by
        // the pending check.
        if (!storyDownloadTask.start()) {
            handler.sendMessage(Message.obtain());
            removeTask(gid);
        }
    }

    /**
     * Uses the same lock as the check-and-add in run(), so removal and registration cannot
     * interleave.
     */
    public final void removeTask(Long gid) {
        synchronized (BookDownloadManager.lock) {
            BookDownloadManager.pendingIds.remove(gid);
        }
    }

    /**
     * Returns false and posts a message to the handler when there are no chapter ranges to fetch
     * or more than 450. Otherwise it fills download_url, key_range, extra_info and related keys in
     * values and returns true.
     */
    public boolean setDownloadInfo(long gid, OfflineConfig config) {
        // The two-second sleep blocks the calling thread and happens before any values are
        // written.
        if (!NovelCoreDownloadStoryReceiver.isFromDownload(values)) {
            try {
                Thread.sleep(2000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        values.put("download_url", config.getOfflineUrl());
        if (!TextUtils.isEmpty(config.getCardData())) {
            values.put("key_novel_card", config.getCardData());
        }
        if (!TextUtils.isEmpty(config.getCoverImage())) {
            values.put("key_cover_url", config.getCoverImage());
        }
        if (!TextUtils.isEmpty(config.getCpsrc())) {
            values.put("key_cpsrc", config.getCpsrc());
        }
        values.put("key_book_free", config.getFree());
        // The current time becomes the key of the config in offlineConfigCache, and that key is
        // stored in values so the config can be found again.
        long cacheDir = System.currentTimeMillis();
        NovelUtility.offlineConfigCache.put(cacheDir, config);
        values.put("key_cache_directory", cacheDir);
        List<ChapterItem> list = config.getItems();
        List<ChapterItem> oldChapterList = new ArrayList<>();
        OfflineConfig oldConfig = NovelUtility.getOfflineConfigById(String.valueOf(gid));
        if (oldConfig != null) {
            oldChapterList = oldConfig.getChapterList();
        }
        if (oldChapterList == null) {
            oldChapterList = new ArrayList<>();
        }
        if (list == null) {
            list = new ArrayList<>();
        }
        // Compares the non-empty chapters in the cached catalog with the files found exactly one
        // directory level below the book's offline data path.
        int offlineCountInCatalog = NovelUtils2.countNonEmpty(oldChapterList);
        int offlineCountInFile = 0;
        File catalogFile = new File(NovelLogger.buildOfflineDataPath(gid));
        File[] listFile;
        if (catalogFile.exists() && catalogFile.isDirectory() && (listFile = catalogFile.listFiles()) != null) {
            for (File file : listFile) {
                if (file.exists() && file.isDirectory()) {
                    String[] subListFile = file.list();
                    if (subListFile != null) {
                        offlineCountInFile += subListFile.length;
                    }
                }
            }
        }
        // Example: 10 chapters in the catalog but 7 files on disk clears the old list, so every
        // chapter with a range in the new catalog is diffed as newly added.
        if (offlineCountInCatalog > offlineCountInFile) {
            NovelUtils2.logDiff("DownloadStoryManager", "setDownloadInfo", "offlineCountInCatalog=" + offlineCountInCatalog + ",offlineCountInFile=" + offlineCountInFile);
            oldChapterList.clear();
        }
        NovelUtils2.logDiff("DownloadStoryManager", "setDownloadInfo", "newChapterList " + list.size() + " oldChapterList " + oldChapterList.size());
        TokenRunBuilder diffInfo = new TokenRunBuilder();
        // If two old items share a chapter id, the later one replaces the earlier one in this map.
        HashMap oldChapters = new HashMap();
        for (ChapterItem item : oldChapterList) {
            oldChapters.put(item.getChapterId(), item);
        }
        for (ChapterItem item : list) {
            // Chapters whose range is 0 to 0 have no bytes to fetch and are left out of every
            // list.
            if (item.getRangeStart() == 0 && item.getRangeEnd() == 0) {
                continue;
            }
            // Removing instead of getting leaves in the map only the old chapters that are missing
            // from the new catalog.
            ChapterItem oldItem = (ChapterItem) oldChapters.remove(item.getChapterId());
            // A chapter is logged below as added when it is new or had no range before; each added
            // chapter also starts a range run.
            if (oldItem == null || oldItem.getRangeStart() == 0 && oldItem.getRangeEnd() == 0) {
                diffInfo.stringsByKey.put(item.getChapterId(), new IntPairHolder(item.getRangeStart(), item.getRangeEnd()));
                diffInfo.startNewRun(item);
                continue;
            }
            // A version mismatch marks the chapter as updated, so its new range is downloaded
            // again.
            if (oldItem.getVersion() != item.getVersion()) {
                diffInfo.pairsByKey.put(item.getChapterId(), new IntPairHolder(item.getRangeStart(), item.getRangeEnd()));
                diffInfo.startNewRun(item);
            }
        }
        // Old chapters with a real range that the new catalog lacks are recorded as deleted; they
        // add no byte range.
        if (!oldChapters.isEmpty()) {
            for (ChapterItem item : (Collection<ChapterItem>) oldChapters.values()) {
                if (item.getRangeStart() == 0 && item.getRangeEnd() == 0) {
                    continue;
                }
                diffInfo.orderedKeys.add(item.getChapterId());
            }
        }
        if (diffInfo.runs.size() <= 0) {
            this.handler.obtainMessage(0, this.context.getResources().getString(com.example.novelaarmerge.R.string.novel_chapter_no_update)).sendToTarget();
            NovelUtils2.logDiff("DownloadStoryManager", "setDownloadInfo", "NovelDiffInfo is null or empty");
            return false;
        }
        if (diffInfo.runs.size() > 450) {
            this.handler.obtainMessage(0, this.context.getResources().getString(com.example.novelaarmerge.R.string.novel_chapter_exception)).sendToTarget();
            return false;
        }
        // Byte ranges of all chapters that have to be downloaded
        StringBuilder sb = new StringBuilder("bytes=");
        // Example: runs 0..99 and 200..299 give "bytes=0-99,200-299" once the trailing comma is
        // cut. A run with a negative start or an end before its start adds only a comma.
        for (TokenRun mergePair : diffInfo.runs) {
            int start = mergePair.start;
            if (start >= 0 && mergePair.end >= start) {
                sb.append(start);
                sb.append('-');
                sb.append(mergePair.end);
            }
            sb.append(",");
        }
        // At least one run exists here, so the string always ends in a comma that this removes.
        sb.deleteCharAt(sb.length() - 1);
        // The same diff object goes into both maps, keyed by gid, and each map is locked on its
        // own.
        synchronized (BookDownloadManager.activeRuns) {
            BookDownloadManager.activeRuns.put(values.getAsLong("gid"), diffInfo);
        }
        synchronized (BookDownloadManager.pausedRuns) {
            BookDownloadManager.pausedRuns.put(values.getAsLong("gid"), diffInfo);
        }
        values.put("key_range", sb.toString());
        NovelUtils2.logDiff("DownloadStoryManager", "setDownloadInfo", "Diff RANGE  info: " + sb);
        NovelUtils2.logDiff("DownloadStoryManager", "setDownloadInfo", " novel diff addList size " + diffInfo.stringsByKey.size() + " updateList Size " + diffInfo.pairsByKey.size() + " deleteList size " + diffInfo.orderedKeys.size() + " mergeList size " + diffInfo.runs.size());
        // Writes the same segment_status and status_timestamp fields that run() reads, so another
        // run for this download within the next 60 seconds stops early.
        long timestamp = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        String extraInfo;
        try {
            jsonObject.put("segment_status", 1);
            jsonObject.put("status_timestamp", timestamp);
        } catch (JSONException e) {
            e.printStackTrace();
            extraInfo = "";
            values.put("extra_info", extraInfo);
            return true;
        }
        extraInfo = jsonObject.toString();
        values.put("extra_info", extraInfo);
        return true;
    }

    /**
     * The static accessors read or act on the given instance's fields, so other code can reach the
     * context, values, handler and removeTask of a specific runnable.
     */
    public static Context contextOf(NovelDownloadDirectoryRunnable runnable) {
        return runnable.context;
    }

    public static ContentValues valuesOf(NovelDownloadDirectoryRunnable runnable) {
        return runnable.values;
    }

    public static void removeTaskOf(NovelDownloadDirectoryRunnable runnable, Long gid) {
        runnable.removeTask(gid);
    }

    public static Handler handlerOf(NovelDownloadDirectoryRunnable runnable) {
        return runnable.handler;
    }
    /**
     * Returns the same field as contextOf.
     */
    public static android.content.Context getContext(com.lanmelor.NovelDownloadDirectoryRunnable arg0) {
        return arg0.context;
    }
}
