/*
 * Builds and caches the bookshelf shown to the user by merging three stores: local txt books and
 * online shelf records from BookDatabase2, and download records from SearchBoxDownloadDao.
 * getShelfItems reads all three and turns each record into a NovelBookShelfItemInfo. It merges
 * them by gid through dedupeByGid and keeps the result in mShelfItems until either store's dirty
 * flag is set; getSortedShelfItems, getShelfCount, removeByIds and toShelfRow all work from that
 * cache. Per-book state lives in the recommend_state and temp_free_books preference files, with an
 * in-memory memo for recommendations, and calcSpeedText keeps per-download speed samples in static
 * arrays. Static helpers test a shared set of selected ids against stored names and
 * novel_book_type_map types, and most static entry points delegate to the one instance from
 * getInstance.
 */
package com.lanmelor;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.LongSparseArray;
import android.view.View;
import android.widget.TextView;

import com.baidu.searchbox.story.NovelCoreReaderManagerCallbackImpl;
import com.example.novelaarmerge.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import novel.core.shelf.ui.home.bookshelf.ShelfAdapter;
import app.novel.sdk.ui.widget.toast.ToastHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The shared instance holds the shelf caches; the static fields hold the selection set, the
 * id-to-name map and the speed samples, which the static helpers read without an instance.
 */
public class NovelShelfManager {
    public static final String TAG = "q";
    public static NovelShelfManager sInstance;
    /**
     * The download records last read by getOfflineItems. findBookPath searches only this list, so
     * it stays null until the first offline load.
     */
    public ArrayList<ContentItemParams> mCachedRecords;
    /**
     * The recommended part of the shelf, as split off by the last getSortedShelfItems call.
     */
    public List<NovelBookShelfItemInfo> mRecommendItems;
    /**
     * Per gid, the record's updateTime written as a decimal string. convertLocalBook,
     * getOfflineItems and isCidChanged fill it; saveTipForId hands an entry to the tip store and
     * then removes it.
     */
    public HashMap<Long, String> mBookNames;
    /**
     * Filled in place by setPendingText, which reuses one instance for every call.
     */
    public TimedText2 mPendingText;
    /**
     * Memo of the recommend_state preferences, keyed by the gid as a string. isRecommended,
     * setRecommended and countUnrecommended create it lazily.
     */
    public ConcurrentHashMap<String, Boolean> mRecommendCache = null;
    /** Sorts shelf data (ShelfItemData) newest first; the comparator keeps no manager. */
    public Comparator<TimedEntryBase> mShelfComparator = new MaxTimeComparator(null);
    /** Shelf items newest first, by the later of their update and last-update times, as MaxTimeComparator ranks shelf data. */
    public static final Comparator<NovelBookShelfItemInfo> sItemComparator = new Comparator<NovelBookShelfItemInfo>() {
        @Override
        public int compare(NovelBookShelfItemInfo a, NovelBookShelfItemInfo b) {
            // Each item ranks by the later of its two times. Example: a has updateTime 100 and
            // lastUpdate 300, and b has 200 and 250. a ranks at 300 and b at 250, so compare
            // returns -1 and a comes first.
            long timeA = Math.max(a.updateTime, a.lastUpdate);
            long timeB = Math.max(b.updateTime, b.lastUpdate);
            return timeA > timeB ? -1 : timeA < timeB ? 1 : 0;
        }
    };
    /**
     * Cached by loadWelfareInfo; when Wi-Fi is not available it is replaced on every call.
     */
    public WelfareInfo mWelfareInfo;
    /**
     * The merged shelf cache built by getShelfItems; removeByIds swaps in a filtered copy.
     */
    public List<NovelBookShelfItemInfo> mShelfItems;
    /**
     * When set, removeByIds pushes the filtered list to it and asks it to refresh.
     */
    public ShelfAdapter mAdapter;
    /**
     * getOfflineItems sets this to true for every downloadStatus other than 200, and for 200 with
     * a recent segment status; nothing in this class resets it to false.
     */
    public boolean mHasDownloadJobs = false;
    /**
     * Book id to name. A selected id with a non-empty name here is passed over by the pirated and
     * valid-id checks below (after the negative-id test in hasFreeOrPirated and hasPiratedIds) and
     * is left out by getIdsWithoutName.
     */
    public static HashMap<Long, String> sNameMap;
    public static BaseAdItem sAdItem;
    /**
     * calcSpeedText's previous sample per download id: the byte count, the time in ms it was
     * taken, and the last non-zero speed text returned.
     */
    public static LongSparseArray<Long> sLastBytes;
    public static LongSparseArray<Long> sLastTimes;
    public static LongSparseArray<String> sLastSpeedText;
    /**
     * Orders the recent downloads in loadShelfBooks before they are handed on.
     */
    public static Comparator<OnlineBookInfo> sRecencyComparator = new RecencyComparator();
    /**
     * Ids gathered by addSelectedId; the static checks below read it, and clearSelected empties it
     * in place.
     */
    public static Set<Long> sSelectedIds;

    /**
     * True once two selected ids each lack a stored name, are positive, and have a type other than
     * pirated or hijack in novel_book_type_map. An id missing from that map has a null type and
     * still counts. Example: ids {4, -2, 9}, none named, with no type stored for 9: 4 counts, -2
     * fails the sign test, 9 counts, so the second count returns true. A missing or empty type map
     * returns false before any id is looked at.
     */
    public static boolean hasEnoughValidIds() {
        Map<String, String> map = NovelSharedPrefHelper.loadStringMap("novel_book_type_map");
        if (map == null || map.isEmpty()) {
            return false;
        }
        if (sSelectedIds == null || sSelectedIds.size() <= 0) {
            return false;
        }
        int validCount = 0;
        for (Long id : sSelectedIds) {
            if (TextUtils.isEmpty(getNameById(id))) {
                String type = map.get(String.valueOf(id));
                boolean isValid = !"pirated".equals(type)
                        && !"hijack".equals(type)
                        && id > 0;
                if (isValid) {
                    validCount++;
                    if (validCount >= 2) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Copies at most limit records into BookListItem rows, casting each element to DownloadInfo,
     * and hands them to the listener of the ReaderHolder passed as callback. A null element is
     * skipped without another record taking its place, so three records with one null and limit 3
     * give two books. A null or empty list gives the listener null rather than an empty list.
     */
    public static void buildAndNotify(List list, Object callback, int limit) {
        ArrayList<BookListItem> bookList = null;
        if (list != null && list.size() > 0) {
            bookList = new ArrayList<>(limit);
            int count = Math.min(list.size(), limit);
            for (int i = 0; i < count; i++) {
                DownloadInfo record = (DownloadInfo) list.get(i);
                BookListItem book = new BookListItem();
                if (record != null) {
                    book.setName(record.novelName);
                    book.setCoverUrl(record.url);
                    book.setAuthor(record.author);
                    book.setProgress(record.progress);
                    book.setCurrentChapterId(record.currentCid);
                    book.setCurrentChapterName(record.currentChapter);
                    book.setGid(record.id);
                    bookList.add(book);
                }
            }
        }
        if (callback != null) {
            MediaStats.RecommendListener listener = ((ReaderHolder) callback).innerBuilder;
            if (listener != null) {
                listener.onRecommend(bookList);
            }
        }
    }

    /**
     * Shows the message as a toast with setLongDuration(false), but only when checkStrictMode
     * approves isManual and the message is not empty.
     */
    public static void showToastIfEligible(NovelShelfManager manager, Context context, String message, boolean isManual) {
        if (manager.checkStrictMode(isManual) && !TextUtils.isEmpty(message)) {
            ToastHelper.makeToast(context, message).setLongDuration(false);
        }
    }

    /**
     * Applies the same filter as hasEnoughValidIds, but without the positive-id test and without
     * stopping at two. It returns every unnamed selected id whose type is neither pirated nor
     * hijack, including negative ids and ids missing from the type map. It returns an empty set
     * when the map or the selection is empty.
     */
    public static Set<Long> getNonPiratedIds() {
        Set<Long> result = new HashSet<>();
        Map<String, String> map = NovelSharedPrefHelper.loadStringMap("novel_book_type_map");
        if (map == null || map.isEmpty()) {
            return result;
        }
        if (sSelectedIds == null || sSelectedIds.size() <= 0) {
            return result;
        }
        for (Long id : sSelectedIds) {
            if (TextUtils.isEmpty(getNameById(id))) {
                String type = map.get(String.valueOf(id));
                boolean skip = "pirated".equals(type) || "hijack".equals(type);
                if (!skip) {
                    result.add(id);
                }
            }
        }
        return result;
    }

    /**
     * Maps a local txt book onto a shelf item whose sanitized title gets a .txt suffix. As a side
     * effect, a non-zero updateTime is remembered in mBookNames, even for books that getShelfItems
     * later drops as deleted. The new flag comes from newFlag == 1, the flag after the size and
     * state arguments is downloadId > 0, and the percent argument is -1.
     */
    public NovelBookShelfItemInfo convertLocalBook(LocalBook localBook) {
        if (localBook.updateTime != 0) {
            if (mBookNames == null) {
                mBookNames = new HashMap<>();
            }
            StringBuilder sb = new StringBuilder();
            sb.append(localBook.updateTime);
            mBookNames.put(localBook.id, sb.toString());
        }
        NovelBookShelfItemInfo info = new NovelBookShelfItemInfo(
                localBook.url,
                StringUtils5.sanitizeFileName(localBook.novelName) + ".txt",
                localBook.latestChapter,
                null,
                null,
                localBook.newFlag == 1,
                localBook.id,
                localBook.downloadId,
                localBook.fileSize,
                0,
                localBook.downloadId > 0,
                -1,
                localBook.type,
                localBook.readTime);
        info.sourceUrl = localBook.sourceUrl;
        OnlineBookInfo record = (OnlineBookInfo) localBook;
        // The fourteen-argument constructor has no read-position parameter, so readPosition is
        // copied into lastChapter afterwards.
        info.lastChapter = localBook.readPosition;
        return info;
    }

    /**
     * Moves one book's remembered update time into NewTipAlertStore. buildRecordText combines the
     * id and the stored time string, the result is recorded, and the entry is removed. A second
     * call for the same id does nothing until a time is stored again.
     */
    public void saveTipForId(Context context, long bookId) {
        if (mBookNames != null && mBookNames.size() > 0 && mBookNames.containsKey(bookId)) {
            String idStr = StringUtils3.longToString(bookId, "");
            String statusStr = mBookNames.get(bookId);
            String formatted = NovelSharedPrefHelper.buildRecordText(idStr, statusStr);
            NewTipAlertStore store = NewTipAlertStore.getInstance();
            store.recordTip(formatted);
            mBookNames.remove(bookId);
        }
    }

    public final boolean checkStrictMode(boolean isManual) {
        if (!isManual) {
            return false;
        }
        if (NovelCoreReaderManagerCallbackImpl.DEBUG) {
            throw null;
        }
        return false;
    }

    /**
     * Turns each visible download record into a shelf item, choosing its subtitle text, speed text
     * and state argument from downloadStatus. The record list is also cached in mCachedRecords for
     * findBookPath. Records whose gid is not positive are built but not returned.
     */
    public final ArrayList<NovelBookShelfItemInfo> getOfflineItems(Context context) {
        NovelLogger.logDiff("NovelBookShelfTab", "getOfflineDatasFromDb",
                "input offlineBookInfo into NovelBookShelfItemInfo");
        ArrayList<ContentItemParams> allDownloads = SearchBoxDownloadDao
                .getInstance().queryVisibleDownloads();
        mCachedRecords = allDownloads;
        ArrayList<NovelBookShelfItemInfo> result = new ArrayList<>();
        // mCachedRecords is already updated when the empty result returns here.
        if (allDownloads.size() == 0) {
            return result;
        }
        for (ContentItemParams record : allDownloads) {
            String key = record.url;
            String title = StringUtils5.sanitizeFileName(record.novelName);
            long gid = record.id;
            long appId = record.downloadId;
            long size = record.fileSize;
            int updateFlag = record.newFlag;
            int readMode = record.type;
            long extra = record.updateTime;
            // The percent starts as formatPercent(0.0) and becomes downloaded/total when total is
            // non-zero; for example, 300 of 1200 bytes passes 0.25. The string is then parsed as
            // an int, and if it does not parse, percent stays 0.
            String progressStr = StatsReporter2.formatPercent(0.0);
            long timestamp = record.readTime;
            if (record.totalSize != 0) {
                progressStr = StatsReporter2.formatPercent(
                        (double) record.downloadedSize / record.totalSize);
            }
            int percent = 0;
            try {
                percent = Integer.parseInt(progressStr);
            } catch (NumberFormatException e) {
                if (AppEnvironment.isDebug) {
                    e.printStackTrace();
                }
            }
            // The update time is remembered the same way as in convertLocalBook, so saveTipForId
            // can record it later.
            if (record.updateTime != 0) {
                if (mBookNames == null) {
                    mBookNames = new HashMap<>();
                }
                StringBuilder sb = new StringBuilder();
                sb.append(record.updateTime);
                mBookNames.put(gid, sb.toString());
            }
            StringBuilder sb2 = new StringBuilder();
            sb2.append("book ");
            sb2.append(record.novelName);
            sb2.append(" status ");
            sb2.append(record.downloadStatus);
            sb2.append("seg status ");
            sb2.append(record.segStatus);
            sb2.append(" mHasDownloadJobs ");
            sb2.append(mHasDownloadJobs);
            NovelLogger.logDiff("NovelBookShelfTab", "getOfflineDatasFromDb", sb2.toString());
            NovelBookShelfItemInfo item;
            switch (record.downloadStatus) {
                // Status 190 formats the unscaled updateTime, samples the speed as status 192,
                // uses state 1 and marks the item downing.
                case 190:
                    mHasDownloadJobs = true;
                    String timeText1 = StatsReporter2
                            .formatUpdateTime(context, extra);
                    String speed1 = calcSpeedText(record.id,
                            record.downloadedSize, 192);
                    item = new NovelBookShelfItemInfo(key, title, null, timeText1, speed1,
                            false, gid, appId, size, 1, false, percent, readMode, timestamp);
                    item.downing = true;
                    break;

                // Status 200 normally builds an item with the latest chapter as subtitle. A
                // segment status of 1, 2 or 3 is first checked against lastRead: a recent read
                // gives the processing item instead, and an older one sets segInterrupt.
                case 200:
                    boolean segInterrupt = false;
                    int segStatus = record.segStatus;
                    if (segStatus == 1 || segStatus == 2 || segStatus == 3) {
                        long now = System.currentTimeMillis();
                        long lastRead = record.lastRead;
                        // Example: a lastRead 10,000 ms before now fails this test, so the
                        // processing item is built; 20,000 ms passes it and sets segInterrupt.
                        if (now - lastRead >= 15000) {
                            segInterrupt = true;
                            NovelLogger.logDiff("NovelBookShelfTab", "",
                                    "segmentInterrupt " + segInterrupt);
                        } else {
                            mHasDownloadJobs = true;
                            String procText = context.getResources()
                                    .getString(R.string.novel_processing);
                            item = new NovelBookShelfItemInfo(key, title, null,
                                    procText, null, false, gid, appId, size, 0, false,
                                    percent, readMode, timestamp);
                            item.downing = false;
                            // This break leaves the switch, so the item below is not built for
                            // this record.
                            break;
                        }
                    }
                    // A missing latest chapter falls back to the novel_have_no_data string.
                    String subtitle = record.latestChapter;
                    if (subtitle == null) {
                        subtitle = AppContextHolder.getString(R.string.novel_have_no_data);
                    }
                    // updateTime is multiplied by 1000 here, as in statuses 193 to 196; status 190
                    // and the default case format it unscaled.
                    long timeMs = extra * 1000L;
                    String timeText2 = StatsReporter2
                            .formatUpdateTime(context, timeMs);
                    item = new NovelBookShelfItemInfo(key, title, subtitle, timeText2, null,
                            updateFlag == 1, gid, appId, size, 0, appId >= 0,
                            -1, readMode, timestamp);
                    // Writes segment_status 4 with the current time as the row's extra_info,
                    // replacing the earlier text in that column. The row is matched by _id to the
                    // item's downloadId, and the DAO's dirty flag is set before the update.
                    if (segInterrupt) {
                        SearchBoxDownloadDao instance = SearchBoxDownloadDao.getInstance();
                        long downloadId = item.downloadId;
                        int newStatus = 4;
                        instance.dirty = true;
                        StringBuilder sb3 = new StringBuilder();
                        sb3.append("setSegmentStatus time ");
                        sb3.append(System.currentTimeMillis());
                        sb3.append(" thread ");
                        sb3.append(Thread.currentThread().getId());
                        sb3.append(" , downloadid ");
                        sb3.append(downloadId);
                        sb3.append(" status ");
                        sb3.append(newStatus);
                        NovelLogger.logDiff("SearchboxDownloadManager",
                                "setSegmentStatus", sb3.toString());
                        ContentValues cv = new ContentValues();
                        JSONObject json = new JSONObject();
                        try {
                            json.put("segment_status", newStatus);
                            json.put("status_timestamp", System.currentTimeMillis());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        cv.put("extra_info", json.toString());
                        Uri uri = BookProvider.CONTENT_URI;
                        AppEnvironment.getContext().getContentResolver().update(
                                uri, cv, "_id = ?",
                                new String[]{String.valueOf(downloadId)});
                    }
                    break;
                // Status 192 shows the percent followed by the novel_percent string (for example
                // 40 and then that suffix), with live speed and state 1.
                case 192:
                    mHasDownloadJobs = true;
                    String percentText = percent + context.getResources()
                            .getString(R.string.novel_percent);
                    String speed0 = calcSpeedText(record.id,
                            record.downloadedSize, 192);
                    item = new NovelBookShelfItemInfo(key, title, null, percentText, speed0,
                            false, gid, appId, size, 1, false, percent, readMode, timestamp);
                    item.downing = true;
                    break;
                // Status 193 uses state 2. calcSpeedText called with 193 returns only an earlier
                // non-zero speed for this id, or 0.00B/S.
                case 193:
                    mHasDownloadJobs = true;
                    long timeMs2 = extra * 1000L;
                    String pausedTime = StatsReporter2
                            .formatUpdateTime(context, timeMs2);
                    String speed2 = calcSpeedText(record.id, record.downloadedSize, 193);
                    boolean downloading = false;
                    item = new NovelBookShelfItemInfo(key, title, null, pausedTime, speed2,
                            downloading, gid, appId, size, 2, false, percent, readMode, timestamp);
                    item.downing = true;
                    break;
                // Statuses 194 to 196 get the same handling as 193.
                case 194:
                case 195:
                case 196:
                    mHasDownloadJobs = true;
                    String timeText3 = StatsReporter2
                            .formatUpdateTime(context, extra * 1000L);
                    String speed3 = calcSpeedText(record.id,
                            record.downloadedSize, 193);
                    downloading = false;
                    item = new NovelBookShelfItemInfo(key, title, null, timeText3, speed3,
                            downloading, gid, appId, size, 2, false, percent, readMode, timestamp);
                    item.downing = true;
                    break;
                // Any other status gets state 3, percent -1 and the unscaled time.
                default:
                    mHasDownloadJobs = true;
                    String timeText4 = StatsReporter2
                            .formatUpdateTime(context, extra);
                    String speed4 = calcSpeedText(record.id,
                            record.downloadedSize, 193);
                    downloading = false;
                    item = new NovelBookShelfItemInfo(key, title, null, timeText4, speed4,
                            downloading, gid, appId, size, 3, false, -1, readMode, timestamp);
                    item.downing = true;
                    break;
            }
            // readPosition is copied for every status, and then gid decides whether the item is
            // returned.
            item.lastChapter = record.readPosition;
            if (item.gid > 0) {
                result.add(item);
            }
        }
        return result;
    }

    /**
     * Refreshes the cache, then splits it with isRecommended. The non-recommended items are sorted
     * newest first with sItemComparator, and the recommended ones are appended after them in cache
     * order, unsorted. Example: A at time 5, B at time 9 and recommended, and C at time 7 come out
     * as C, A, B. The recommended part is also kept in mRecommendItems.
     */
    public List<NovelBookShelfItemInfo> getSortedShelfItems(Context context) {
        getShelfItems(context);
        List<NovelBookShelfItemInfo> recommended = new ArrayList<>();
        List<NovelBookShelfItemInfo> others = new ArrayList<>();
        for (NovelBookShelfItemInfo item : mShelfItems) {
            if (isRecommended(item.gid)) {
                recommended.add(item);
            } else {
                others.add(item);
            }
        }
        Collections.sort(others, sItemComparator);
        others.addAll(recommended);
        mRecommendItems = recommended;
        return others;
    }

    /**
     * Writes each gid and its value into temp_free_books, keyed by the gid's decimal string, using
     * one editor and one asynchronous apply for the batch. Null or empty input writes nothing.
     */
    public void saveTempFreeBooks(LongSparseArray<Long> freeBooks) {
        if (freeBooks != null && freeBooks.size() > 0) {
            Context ctx = AppEnvironment.getContext();
            android.content.SharedPreferences prefs = AppContextHolder
                    .getPrefs(ctx, "temp_free_books");
            android.content.SharedPreferences.Editor editor = prefs.edit();
            for (int i = 0; i < freeBooks.size(); i++) {
                long key = freeBooks.keyAt(i);
                long value = freeBooks.get(key);
                String keyStr = String.valueOf(key);
                editor.putLong(keyStr, value);
            }
            editor.apply();
        }
    }

    /**
     * Sends a BookFreeRequest for the id as a string. FreeEndTimeCallback gets this manager, the
     * caller's callback and the id, and handles the reply.
     */
    public void fetchBookDetail(long bookId, ResultCallback8 callback) {
        String idStr = StringUtils3.longToString(bookId, "");
        NetworkTask task = new BookFreeRequest(idStr);
        task.callback = new FreeEndTimeCallback(this, callback, bookId);
        task.execute();
    }

    /**
     * Compares the record's updateTime with the one remembered in mBookNames. A first sighting or
     * an empty entry stores the time and returns false, and an equal value returns false. A
     * different value replaces the old one and returns true. Example: stored "100" with a record
     * at 120 stores "120" and returns true, and a repeat call returns false. A null record or
     * updateTime 0 returns false and stores nothing.
     */
    public boolean isCidChanged(OnlineBookInfo localBook) {
        if (localBook == null || localBook.updateTime == 0) {
            return false;
        }
        if (mBookNames == null) {
            mBookNames = new HashMap<Long, String>();
        }
        String oldTime = mBookNames.get(localBook.id);
        StringBuilder sb = new StringBuilder();
        sb.append(localBook.updateTime);
        String newTime = sb.toString();
        if (TextUtils.isEmpty(oldTime)) {
            mBookNames.put(localBook.id, newTime);
            return false;
        }
        if (oldTime.equals(newTime)) {
            return false;
        }
        mBookNames.put(localBook.id, newTime);
        return true;
    }

    /**
     * Dedupes by gid, keeping the copy with higher readType.
     * If readType is equal, keeps the copy with positive downloadId.
     */
    public final HashMap<Long, NovelBookShelfItemInfo> dedupeByGid(
            HashMap<Long, NovelBookShelfItemInfo> map, ArrayList<NovelBookShelfItemInfo> items) {
        // removeMap collects, per duplicated gid, the downloadId chosen for removal. After the
        // loop it is handed to DuplicateDownloadRemover through NovelShelfUtils.submitTask under
        // the name delSameGidNovelItems.
        HashMap<Long, Long> removeMap = null;
        for (NovelBookShelfItemInfo item : items) {
            long gid = item.gid;
            if (!map.containsKey(gid)) {
                map.put(gid, item);
            } else {
                if (removeMap == null) {
                    removeMap = new HashMap<>();
                }
                long downloadIdToRemove = item.downloadId;
                int oldType = map.get(gid).readType;
                int newType = item.readType;
                int cmp;
                // If either readType is -1, cmp becomes -2, which matches neither branch below:
                // the copy already in the map stays, and the incoming item's downloadId is listed
                // for removal. Example: a stored readType 1 against an incoming 2 gives -1, so the
                // incoming item replaces the stored one and the stored copy's downloadId is listed
                // instead.
                if (oldType == -1 || newType == -1) {
                    cmp = -2;
                } else if (oldType > newType) {
                    cmp = 1;
                } else if (oldType < newType) {
                    cmp = -1;
                } else {
                    cmp = 0;
                }

                if (cmp == 0) {
                    long oldId = map.get(gid).downloadId;
                    long newId = item.downloadId;
                    boolean oldPositive = oldId > 0;
                    boolean newPositive = newId < 0;
                    if (oldPositive && newPositive) {
                        cmp = 1;
                    } else {
                        oldPositive = oldId < 0;
                        newPositive = newId > 0;
                        cmp = oldPositive && newPositive ? -1 : 0;
                    }
                    if (cmp == -1) {
                        downloadIdToRemove = map.get(gid).downloadId;
                        map.remove(gid);
                        map.put(gid, item);
                    }
                } else if (cmp == -1) {
                    downloadIdToRemove = map.get(gid).downloadId;
                    map.remove(gid);
                    map.put(gid, item);
                }
                // An entry is written for every duplicate, even when the map keeps its copy; a
                // third copy of the same gid overwrites the earlier entry.
                removeMap.put(gid, downloadIdToRemove);
            }
        }
        if (removeMap != null && !removeMap.isEmpty()
                && removeMap.keySet().iterator().hasNext()) {
            NovelShelfUtils.submitTask(
                    new DuplicateDownloadRemover(this, removeMap),
                    "delSameGidNovelItems", 1);
        }
        return map;
    }

    /**
     * Returns true exactly when getShelfItems would rebuild: either dirty flag is set, or the
     * cache is null or empty. So true can mean a stale cache, not only a shelf with no books.
     */
    public boolean isShelfEmpty() {
        SearchBoxDownloadDao dao = SearchBoxDownloadDao.getInstance();
        // The shelf store's writes mark BookDatabase2 dirty.
        if (!dao.dirty && !BookDatabase2.getInstance().dirty && (mShelfItems != null && mShelfItems.size() > 0)) {
            return false;
        }
        return true;
    }

    /**
     * Both values go into NovelAdHelper's static fields, so they are shared by every caller.
     */
    public void setAnalyticsPage(String page, String from) {
        NovelAdHelper.sourcePage = page;
        NovelAdHelper.sourceExtra = from;
    }

    /**
     * Builds a new list without the given gids instead of editing mShelfItems, then points both
     * the cache and the adapter at it. Nothing happens when the cache is empty, and the stores are
     * not touched here.
     */
    public void removeByIds(Set<Long> ids) {
        List<NovelBookShelfItemInfo> filtered = new ArrayList<>();
        if (mShelfItems == null || mShelfItems.size() == 0) {
            return;
        }
        for (NovelBookShelfItemInfo item : mShelfItems) {
            if (!ids.contains(item.gid)) {
                filtered.add(item);
            }
        }
        mShelfItems = filtered;
        if (mAdapter != null) {
            mAdapter.setItems(filtered);
            mAdapter.notifyDataChanged(true);
        }
    }

    /**
     * Reads welfare JSON through NovelUtility.getWelfareJson and parses it with
     * WelfareInfo.fromJson. When Wi-Fi is not available, the cached value is replaced by a fresh
     * parse on every call; with Wi-Fi, a cached value is reused and parsing happens only while
     * none is cached. Empty JSON or a parse failure yields null.
     */
    public WelfareInfo loadWelfareInfo(Context context) {
        if (!NetworkStatus.isWifiAvailable()) {
            WelfareInfo info = null;
            try {
                String json = NovelUtility.getWelfareJson();
                if (!TextUtils.isEmpty(json)) {
                    JSONObject obj = new JSONObject(json);
                    info = WelfareInfo.fromJson(obj);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            mWelfareInfo = info;
        }
        if (mWelfareInfo == null) {
            WelfareInfo info = null;
            try {
                String json = NovelUtility.getWelfareJson();
                if (!TextUtils.isEmpty(json)) {
                    JSONObject obj = new JSONObject(json);
                    info = WelfareInfo.fromJson(obj);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            mWelfareInfo = info;
        }
        return mWelfareInfo;
    }

    /**
     * Gids below 1 are never recommended. A memoized value answers directly; otherwise
     * recommend_state is read with a default of false and the result is memoized.
     */
    public boolean isRecommended(long gid) {
        if (gid <= 0) {
            return false;
        }
        if (mRecommendCache == null) {
            mRecommendCache = new ConcurrentHashMap<>();
        }
        String key = "" + gid;
        Boolean cached = mRecommendCache.get(key);
        if (cached != null) {
            return cached;
        }
        android.content.SharedPreferences prefs = AppContextHolder.getPrefs(
                AppEnvironment.getContext(), "recommend_state");
        boolean value = prefs.getBoolean(key, false);
        mRecommendCache.put(StringUtils3.longToString(gid, ""), value);
        return value;
    }

    /**
     * Shows the tip as a popup at the shelf's anchor view and needs both the checkStrictMode
     * approval and a non-null anchor. The text goes into the holder's tipText view. Open toasts
     * from com.lanmelor.ToastHelper are cancelled and the position is reset, then the new helper's
     * view is shown at the anchor, offset by the 135dp dimension in pixels.
     */
    public final void showTipOnAnchor(Context context, String tip, boolean isManual) {
        if (!checkStrictMode(isManual)) {
            return;
        }
        ShelfViewHolder holder = ShelfViewHolder.getInstance();
        View anchor = holder.anchorView;
        if (anchor == null) {
            return;
        }
        TextView tv = ShelfViewHolder.getInstance().tipText;
        if (tv != null) {
            tv.setText(tip);
        }
        ToastHelper helper = new ToastHelper(context);
        int offset = context.getResources()
                .getDimensionPixelOffset(R.dimen.novel_dimens_135dp);
        if (helper.toastView != null) {
            com.lanmelor.ToastHelper.cancelToasts();
            ToastUtils3.resetPosition();
            ToastPopupUtils.showAtAnchor(helper.toastView, anchor, offset);
        }
    }

    /**
     * Builds the full-form shelf item for an online record, which adds chapter, remark, author,
     * extra info, status, progress and read position to the basic fields. A null record returns
     * null.
     */
    public NovelBookShelfItemInfo buildOnlineItem(OnlineBookInfo record,
            Map<String, String> bookTypeMap) {
        NovelBookShelfItemInfo info = null;
        Context context = AppEnvironment.getContext();
        if (record == null) {
            return info;
        }
        int status = record.status;
        float progress = record.progress;
        long updateTime = record.updateTime;
        // Called for its side effect of storing the record's updateTime in mBookNames; the result
        // is ignored.
        isCidChanged(record);
        String updateText = null;
        // Status 1 gets elapsed-time text. Example: updateTime 1,000 becomes 1,000,000 ms, so at a
        // current time of 1,060,000 ms, 60,000 is passed to formatUpdateTime.
        if (1 == status) {
            long now = System.currentTimeMillis();
            long recordUpdate = record.updateTime * 1000L;
            long diff = now - recordUpdate;
            updateText = StatsReporter2
                    .formatUpdateTime(context, diff);
        }
        // Otherwise only a pirated type gets elapsed-time text, and not for status 3. The type
        // comes from the given map, or from the per-book preference when the map is null;
        // getOnlineShelfItems passes a map loaded once for all records.
        if (TextUtils.isEmpty(updateText)) {
            String type = null;
            if (bookTypeMap != null) {
                type = bookTypeMap.get(String.valueOf(record.id));
            } else {
                type = NovelSharedPrefHelper.getBookType("" + record.id);
            }
            if ("pirated".equals(type)) {
                if (3 != status) {
                    long now = System.currentTimeMillis();
                    long recordUpdate = record.updateTime * 1000L;
                    long diff = now - recordUpdate;
                    updateText = StatsReporter2
                            .formatUpdateTime(context, diff);
                }
            }
        }
        String statusRaw = "";
        String chapterCount = "";
        String lastChapterIndex = "";
        // The remark JSON supplies status, chapter_count and last_chapter_index. A missing key
        // gives optString's empty string, and malformed JSON leaves all three empty.
        try {
            String remark = record.remark;
            if (!TextUtils.isEmpty(remark)) {
                JSONObject json = new JSONObject(remark);
                statusRaw = json.optString("status");
                chapterCount = json.optString("chapter_count");
                lastChapterIndex = json.optString("last_chapter_index");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        String name = StringUtils5.sanitizeFileName(record.novelName);
        String subtitle = record.latestChapter;
        // needNew == 1 fills the same constructor slot that newFlag == 1 fills in
        // convertLocalBook.
        boolean downloading = record.needNew == 1;
        return new NovelBookShelfItemInfo(
                record.url,
                name,
                subtitle,
                updateText,
                null,
                downloading,
                record.id,
                record.downloadId,
                record.fileSize,
                0,
                record.downloadId > 0,
                -1,
                record.type,
                record.readTime,
                record.currentChapter,
                record.remark,
                record.author,
                record.extraInfo,
                status,
                progress,
                updateTime,
                record.currentCid,
                record.novelSrc,
                statusRaw,
                chapterCount,
                lastChapterIndex,
                record.readPosition);
    }

    /**
     * Parses the id with parseLongSafe and looks up the download row with getDownloadItem(id,
     * false); returns null when there is no row.
     */
    public String findUrlByIdString(String idStr) {
        long id = NovelUtility.parseLongSafe(idStr);
        SearchBoxDownloadDao dao = SearchBoxDownloadDao.getInstance();
        DownloadBookInfo info = dao.getDownloadItem(id, false);
        if (info != null) {
            return info.url;
        }
        return null;
    }

    /**
     * Returns -1 for gids below 1 and 0 when temp_free_books has no entry for the key; otherwise
     * returns the stored value.
     */
    public long getTempFreeTime(long gid) {
        if (gid <= 0) {
            return -1;
        }
        Context context = AppEnvironment.getContext();
        android.content.SharedPreferences prefs = AppContextHolder
                .getPrefs(context, "temp_free_books");
        String key = StringUtils3.longToString(gid, "");
        return prefs.getLong(key, 0L);
    }

    /**
     * Builds items from the getAllDownloads2 records. When queryDownloads returns entries, records
     * whose id appears among them are left out; with an empty array every record is built.
     * Example: records 1, 2 and 3 with array keys {2} give items for 1 and 3.
     */
    public final ArrayList<NovelBookShelfItemInfo> getOnlineShelfItems(Context context) {
        ArrayList<OnlineBookInfo> localRecords = BookDatabase2
                .getInstance().getAllDownloads2();
        LongSparseArray<OnlineBookInfo> remoteMap = BookDatabase2
                .getInstance().queryDownloads();
        ArrayList<NovelBookShelfItemInfo> result = new ArrayList<>();
        Map<String, String> bookTypeMap = NovelSharedPrefHelper
                .loadStringMap("novel_book_type_map");
        int remoteSize = remoteMap.size();
        if (remoteSize > 0) {
            for (OnlineBookInfo local : localRecords) {
                long localGid = local.id;
                OnlineBookInfo remote = remoteMap.get(localGid);
                if (remote == null) {
                    NovelBookShelfItemInfo item = buildOnlineItem(local, bookTypeMap);
                    if (item != null) {
                        result.add(item);
                    }
                }
            }
        } else {
            for (OnlineBookInfo local : localRecords) {
                NovelBookShelfItemInfo item = buildOnlineItem(local, bookTypeMap);
                if (item != null) {
                    result.add(item);
                }
            }
        }
        return result;
    }

    public List<NovelBookShelfItemInfo> getShelfItems(Context context) {
        SearchBoxDownloadDao dao = SearchBoxDownloadDao.getInstance();
        // The cached list is rebuilt when the DAO or the shelf store (BookDatabase2, which its
        // writes mark) is dirty or the cache is empty. Any Throwable
        // during the rebuild leaves a partial or empty list, and dirty is still cleared. The
        // result comes from a HashMap, so its order is unspecified; use getSortedShelfItems for
        // display order.
        if (dao.dirty || BookDatabase2.getInstance().dirty || mShelfItems == null
                || mShelfItems.size() <= 0) {
            ArrayList<NovelBookShelfItemInfo> items = new ArrayList<>();
            try {
                // A throw from any of the three sources ends the try while items is still empty.
                ArrayList<NovelBookShelfItemInfo> offlineBookInfo = getOfflineItems(context);
                ArrayList<NovelBookShelfItemInfo> novelBookInfo = getOnlineShelfItems(context);
                List<LocalBook> localBooks = BookDatabase2
                .getInstance().getBooksWithTxtId();
                ArrayList<NovelBookShelfItemInfo> localBookInfo = null;
                if (!localBooks.isEmpty()) {
                    localBookInfo = new ArrayList<>();
                    // Every local book is converted, which records its update time, but books
                    // whose operateStatus is del are not added.
                    for (LocalBook localBook : localBooks) {
                        NovelBookShelfItemInfo converted = convertLocalBook(localBook);
                        if (!TextUtils.equals(localBook.operateStatus, "del")) {
                            localBookInfo.add(converted);
                        }
                    }
                }
                // Merge order is local, then online, then offline, so when a -1 readType keeps the
                // stored copy, the earlier source's item stays.
                HashMap<Long, NovelBookShelfItemInfo> fullMap = new HashMap<>();
                if (localBookInfo != null && localBookInfo.size() > 0) {
                    fullMap = dedupeByGid(fullMap, localBookInfo);
                }
                if (novelBookInfo.size() > 0) {
                    fullMap = dedupeByGid(fullMap, novelBookInfo);
                }
                if (offlineBookInfo.size() > 0) {
                    fullMap = dedupeByGid(fullMap, offlineBookInfo);
                }
                for (Map.Entry<Long, NovelBookShelfItemInfo> entry : fullMap.entrySet()) {
                    NovelBookShelfItemInfo item = entry.getValue();
                    if (item == null) {
                        continue;
                    }
                    // Items with an empty url or the text "null" are removed only after the merge,
                    // once dedupeByGid has already compared them with their duplicates.
                    if (!isInvalidUrl(item)) {
                        items.add(entry.getValue());
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
            mShelfItems = items;
            // Both flags are cleared after the rebuild, including a flag set during it, such as by
            // getOfflineItems' segment write.
            SearchBoxDownloadDao.getInstance().dirty = BookDatabase2.getInstance().dirty = false;
        }
        return mShelfItems;
    }

    public final boolean isInvalidUrl(NovelBookShelfItemInfo item) {
        String url = item.url;
        if (TextUtils.isEmpty(url) || url.equals("null")) {
            return true;
        }
        return false;
    }

    /**
     * The memo is updated before the asynchronous apply, so isRecommended sees the new value at
     * once; gids below 1 are ignored.
     */
    public void setRecommended(long gid, boolean value) {
        if (gid <= 0) {
            return;
        }
        Context ctx = AppEnvironment.getContext();
        android.content.SharedPreferences prefs = AppContextHolder
                .getPrefs(ctx, "recommend_state");
        android.content.SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("" + gid, value);
        if (mRecommendCache == null) {
            mRecommendCache = new ConcurrentHashMap<>();
        }
        mRecommendCache.put(StringUtils3.longToString(gid, ""), value);
        editor.apply();
    }

    /**
     * Ignores gids below 1; the key comes from longToString, as in getTempFreeTime.
     */
    public void setTempFreeTime(long gid, long value) {
        if (gid <= 0) {
            return;
        }
        Context ctx = AppEnvironment.getContext();
        android.content.SharedPreferences prefs = AppContextHolder
                .getPrefs(ctx, "temp_free_books");
        android.content.SharedPreferences.Editor editor = prefs.edit();
        String key = StringUtils3.longToString(gid, "");
        editor.putLong(key, value);
        editor.apply();
    }

    /**
     * Scans the records cached by the last getOfflineItems in order and returns the first match's
     * bookPath. Returns null when nothing is cached or no record has this id.
     */
    public String findBookPath(long id) {
        if (mCachedRecords == null) {
            return null;
        }
        String result = null;
        for (ContentItemParams record : mCachedRecords) {
            if (record.id == id) {
                result = record.bookPath;
                break;
            }
        }
        return result;
    }

    public void onProgress(Context context, DownloadTaskInfo info, long gid) {
    }

    /**
     * Counts distinct gids from the visible downloads and the DAO's pending set, then subtracts
     * the ones that are recommended.
     */
    public int countUnrecommended() {
        ArrayList<ContentItemParams> downloads = SearchBoxDownloadDao
                .getInstance().queryVisibleDownloads();
        Set<Long> pending = SearchBoxDownloadDao.getInstance().getPendingGids();
        Set<Long> gids = new HashSet<>();
        for (ContentItemParams record : downloads) {
            if (record != null) {
                gids.add(record.id);
            }
        }
        gids.addAll(pending);
        // Example: gids {5, 8, -1} with only 8 recommended give 3 - 1 = 2; -1 is skipped in the
        // loop but still counted.
        int count = gids.size();
        Context ctx = AppEnvironment.getContext();
        android.content.SharedPreferences prefs = AppContextHolder
                .getPrefs(ctx, "recommend_state");
        Map<String, ?> recommendMap = prefs.getAll();
        for (Long gid : gids) {
            if (gid <= 0) {
                continue;
            }
            if (mRecommendCache == null) {
                mRecommendCache = new ConcurrentHashMap<>();
                return gids.size();
            }
            String key = "" + gid;
            Boolean cached = mRecommendCache.get(key);
            if (cached != null) {
                if (!cached) {
                    continue;
                }
            } else {
                // On a memo miss, the raw preference value goes through String.valueOf, so a
                // stored Boolean true parses as true. Any other value counts as false, and the
                // result is memoized.
                Object raw = recommendMap.get(String.valueOf(gid));
                boolean value = false;
                if (raw != null) {
                    try {
                        String strValue = String.valueOf(raw);
                        value = Boolean.parseBoolean(strValue);
                    } catch (Exception e) {
                        LogUtil.logException(e);
                    }
                }
                mRecommendCache.put(key, value);
                if (!value) {
                    continue;
                }
            }
            count--;
        }
        return count;
    }

    /**
     * Derives a speed from the change since the previous call for the same id. The first call for
     * an id only stores the time and bytes and returns 0.00B/S.
     */
    public String calcSpeedText(long id, long totalSize, int status) {
        long timeDiff = 0;
        long sizeDiff = -1;
        if (sLastTimes == null) {
            sLastTimes = new LongSparseArray<>();
        }
        Long lastTime = sLastTimes.get(id);
        if (lastTime != null) {
            long now = System.currentTimeMillis();
            timeDiff = now - lastTime;
            sLastTimes.put(id, now);
        } else {
            long now = System.currentTimeMillis();
            sLastTimes.put(id, now);
        }
        if (sLastBytes == null) {
            sLastBytes = new LongSparseArray<>();
        }
        Long lastBytes = sLastBytes.get(id);
        if (lastBytes != null) {
            sizeDiff = totalSize - lastBytes;
            sLastBytes.put(id, totalSize);
        } else {
            sizeDiff = -1;
            sLastBytes.put(id, totalSize);
        }
        if (timeDiff == 0) {
            return "0.00B/S";
        }
        // Example: 10,000 more bytes over 500 ms gives 10,000 / 500 = 20, and 20 times 1000 =
        // 20,000 is passed to SpeedFormatter. The division is on longs, so any fraction is dropped
        // before the scaling.
        long speed = (sizeDiff / timeDiff) * 1000;
        SpeedFormatter formatter = new SpeedFormatter(speed);
        String speedText = formatter.text;
        if (speedText == null) {
            return "0.00B/S";
        }
        if (sLastSpeedText == null) {
            sLastSpeedText = new LongSparseArray<>();
        }
        // A zero-looking speed, or any call with status 193, returns the last stored non-zero text
        // for this id, or 0.00B/S if there is none. Neither path stores new text, so only the
        // other cases update sLastSpeedText.
        boolean isZeroSpeed = speedText.startsWith("0.00");
        if (isZeroSpeed || status == 193) {
            String lastText = sLastSpeedText.get(id);
            if (lastText != null && !lastText.startsWith("0.00")) {
                return sLastSpeedText.get(id);
            }
            return "0.00B/S";
        }
        sLastSpeedText.put(id, speedText + "/S");
        return speedText + "/S";
    }

    public static void showRewardTipFor(NovelShelfManager manager, Context context,
            long remainingTime, boolean isManual) {
        manager.showTempFreeTip(context, remainingTime, isManual);
    }

    /**
     * True as soon as a selected id is negative, or an unnamed one has type pirated or hijack in
     * its per-book preference. hasPiratedIds runs the same test on a given set.
     */
    public static boolean hasFreeOrPirated() {
        if (sSelectedIds == null || sSelectedIds.size() <= 0) {
            return false;
        }
        for (Long id : sSelectedIds) {
            if (id < 0) {
                return true;
            }
            if (!TextUtils.isEmpty(getNameById(id))) {
                continue;
            }
            String type = NovelSharedPrefHelper.getBookType("" + id);
            if ("pirated".equals(type) || "hijack".equals(type)) {
                return true;
            }
        }
        return false;
    }

    public static void addSelectedId(long id) {
        if (sSelectedIds == null) {
            sSelectedIds = new HashSet<>();
        }
        sSelectedIds.add(id);
    }

    /**
     * Creates the map on first use, so lookups before any putName return null.
     */
    public static String getNameById(Long id) {
        if (sNameMap == null) {
            sNameMap = new HashMap<>();
        }
        return sNameMap.get(id);
    }

    public static void setPendingText(NovelShelfManager manager, long timestamp, String text) {
        if (manager.mPendingText == null) {
            manager.mPendingText = new TimedText2();
        }
        TimedText2 timedText = manager.mPendingText;
        timedText.timestamp = timestamp;
        timedText.text = text;
    }

    public static void showTip(NovelShelfManager manager, Context context, String tip, boolean isManual) {
        manager.showTipOnAnchor(context, tip, isManual);
    }

    /**
     * When BookDatabase2 has recent downloads, up to limit of them are sorted with
     * sRecencyComparator and delivered. Otherwise NovelShelfSync is asked for the shelf, with
     * ShelfSyncDispatchCallback and ToolListCallback carrying the context, callback and limit.
     */
    public static void loadShelfBooks(Context context, BookListCallback callback, int limit) {
        ArrayList<OnlineBookInfo> recent = BookDatabase2
                .getInstance().getRecentDownloads(limit);
        if (recent.size() > 0) {
            Collections.sort(recent, sRecencyComparator);
            buildAndNotify(recent, callback, limit);
        } else {
            NovelShelfSync.requestBookShelf(
                    context, new ShelfSyncDispatchCallback(context, callback, limit),
                    new ToolListCallback(context, callback, limit), true, false, "");
        }
    }

    public static boolean hasPiratedIds(Set<Long> ids) {
        if (ids == null || ids.size() <= 0) {
            return false;
        }
        for (Long id : ids) {
            if (id < 0) {
                return true;
            }
            if (!TextUtils.isEmpty(getNameById(id))) {
                continue;
            }
            String type = NovelSharedPrefHelper.getBookType("" + id);
            if ("pirated".equals(type) || "hijack".equals(type)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns every selected id without a stored name, with no type check.
     */
    public static Set<Long> getIdsWithoutName() {
        Set<Long> result = new HashSet<>();
        if (sSelectedIds != null && sSelectedIds.size() > 0) {
            for (Long id : sSelectedIds) {
                if (TextUtils.isEmpty(getNameById(id))) {
                    result.add(id);
                }
            }
        }
        return result;
    }

    /**
     * Creates the instance once under the class lock. After clearInstance the next call builds a
     * new instance with empty caches.
     */
    public static NovelShelfManager getInstance() {
        if (sInstance == null) {
            synchronized (NovelShelfManager.class) {
                if (sInstance == null) {
                    sInstance = new NovelShelfManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * Empties the set in place, so a set obtained earlier from getSelectedIds sees the change.
     */
    public static void clearSelected() {
        if (sSelectedIds == null) {
            sSelectedIds = new HashSet<Long>();
        }
        sSelectedIds.clear();
    }

    /** Runs task on the main thread once delayMs have passed. */
    public void scheduleDeadline(long delayMs, Runnable task) {
        new android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(task, delayMs);
    }

    /**
     * Empty names are not stored, so the book keeps its earlier name or stays unnamed.
     */
    public static void putName(long id, String name) {
        if (TextUtils.isEmpty(name)) {
            return;
        }
        if (sNameMap == null) {
            sNameMap = new HashMap<Long, String>();
        }
        sNameMap.put(id, name);
    }

    /**
     * Returns the live set, so changes made by the caller affect every static check above.
     */
    public static Set<Long> getSelectedIds() {
        if (sSelectedIds == null) {
            sSelectedIds = new HashSet<Long>();
        }
        return sSelectedIds;
    }

    public static String getTag() {
        return TAG;
    }

    public void clearInstance() {
        sInstance = null;
    }

    /**
     * Returns false for values of 82,800,000 or more, and false once novel_one_time_flags holds
     * reader_login_guide_time with any value other than -1. This method only reads that key.
     */
    public boolean shouldShowLoginGuide(long value) {
        if (value >= 82800000) {
            return false;
        }
        Context context = AppEnvironment.getContext();
        android.content.SharedPreferences prefs = context.getSharedPreferences(
                "novel_one_time_flags", Context.MODE_PRIVATE);
        long saved = prefs.getLong("reader_login_guide_time", -1);
        if (saved != -1) {
            return false;
        }
        return true;
    }

    /**
     * Returns the size of the cache as it stands, without a rebuild, so it is 0 before the first
     * getShelfItems.
     */
    public int getShelfCount() {
        if (mShelfItems == null) {
            return 0;
        }
        return mShelfItems.size();
    }

    /**
     * Formats the remaining time with the novel_temp_free_prefix string and shows a toast when the
     * result is not empty. The string comes from the application context, and the toast uses the
     * caller's context.
     */
    public final void showTempFreeTip(Context context, long remainingTime, boolean isManual) {
        if (!checkStrictMode(isManual)) {
            return;
        }
        Context ctx = AppEnvironment.getContext();
        String prefix = ctx.getResources().getString(R.string.novel_temp_free_prefix);
        String tip = NovelUtility.formatRemainingTime(prefix, remainingTime);
        if (!TextUtils.isEmpty(tip)) {
            ToastHelper.makeToast(context, tip).setLongDuration(false);
        }
    }

    /**
     * Any exception from building or sending the request is logged under TAG and not rethrown.
     */
    public void fetchBookFree(Context context, long gid, boolean isTempFree) {
        try {
            fetchBookDetail(gid, new MembershipResultHandler(this, gid, context, isTempFree));
        } catch (Exception e) {
            LogUtil.error(TAG, e.getMessage());
        }
    }

    /**
     * The shelf as BookShelfItemInfo rows, in getSortedShelfItems' order; the last read time and
     * the update time also go into the shelf-data times mShelfComparator sorts by.
     */
    public java.util.List<com.lanmelor.BookShelfItemInfo> getItemsForContext(android.content.Context context) {
        List<BookShelfItemInfo> result = new ArrayList<>();
        for (NovelBookShelfItemInfo item : getSortedShelfItems(context)) {
            result.add(toShelfRow(item));
        }
        return result;
    }

    /** A shelf item as the shelf's row lists it. */
    public static BookShelfItemInfo toShelfRow(NovelBookShelfItemInfo item) {
        BookShelfItemInfo info = new BookShelfItemInfo();
        // The gid is stored both as a number and as its decimal string.
        info.mGid = item.gid;
        info.gid = String.valueOf(item.gid);
        info.title = item.title;
        info.mTitle = item.title;
        info.mBookName = item.title;
        info.coverImage = item.url;
        info.mCoverUrl = item.url;
        info.mAuthor = item.author;
        info.progress = item.progress;
        info.mReadType = item.readType;
        info.downloadId = item.downloadId;
        info.downloadState = item.downloadState;
        info.mHasUpdate = item.isNew;
        // lastUpdate fills both read-time fields, while updateTime becomes addTime.
        info.mReadTime = item.lastUpdate;
        ((ShelfItemData) info).readTime = item.lastUpdate;
        info.addTime = item.updateTime;
        // The tap (NovelBookShelfTab.onItemClick) routes legal books by the stored content type.
        OnlineBookInfo stored = SearchBoxDownloadDao.getBookProgress(item.gid);
        // Books without a stored progress record get content type 0.
        info.mContentType = stored != null ? stored.contentType : 0;
        return info;
    }

    /** A book whose keep-until time has passed (BookDeadlineManager). */
    public static boolean isExpired(long arg0) {
        return BookDeadlineManager.isExpired(arg0);
    }

    public long getFreeDuration(long arg0) {
        return 0L;
    }

    public void saveMembershipState(String arg0, String arg1) {
    }

    public static void startFreeTrial(com.lanmelor.NovelShelfManager arg0, android.content.Context arg1, long arg2, boolean arg3) {
    }

    public static void saveFileName(com.lanmelor.NovelShelfManager arg0, long arg1, String arg2) {
    }

    public static void handleMembershipUrl(com.lanmelor.NovelShelfManager arg0, android.content.Context arg1, String arg2, boolean arg3) {
    }

    public static void handleTrialTask(com.lanmelor.NovelShelfManager arg0, android.content.Context arg1, String arg2, boolean arg3) {
    }

    public boolean shouldScheduleReminder(long arg0) {
        return false;
    }

    public void scheduleReminder(android.content.Context arg0, com.lanmelor.DownloadTaskInfo arg1, long arg2) {
    }

    public static void removeBook(android.content.Context arg0, long arg1) {
    }

    /** Keeps the book (gid) until the given time (ms). */
    public static void setDeadline(long arg0, long arg1) {
        putDeadline(arg0, arg1);
    }

    public static boolean isPreset(long arg0) {
        return false;
    }

    /** Keeps each book (gid → time in ms) until its time. */
    public static void updateDeadlines(android.util.LongSparseArray<Long> arg0) {
        // A null array is ignored; each gid and time pair is stored through putDeadline.
        if (arg0 == null) {
            return;
        }
        for (int i = 0; i < arg0.size(); i++) {
            putDeadline(arg0.keyAt(i), arg0.valueAt(i));
        }
    }

    /** Where the book's chapters are cached (NovelUtility.getChapterCachePath). */
    public static Object getChapterCachePath(long arg0) {
        // The gid is passed as its decimal string.
        return NovelUtility.getChapterCachePath(String.valueOf(arg0));
    }

    public static java.util.List<com.lanmelor.BookShelfItemInfo> recommendBooks;
    public static boolean isReadTaskDone(com.lanmelor.OnlineBookInfo arg0) {
        return false;
    }

    public static boolean getUnreadCount() {
        return false;
    }

    public static boolean hasDownloading;
    /** The shelf's welfare info (loadWelfareInfo). */
    public static com.lanmelor.WelfareInfo getWelfare(android.content.Context arg0) {
        // Goes through the shared instance, so it uses the same cached welfare info.
        return getInstance().loadWelfareInfo(arg0);
    }

    public static Object editAdapter;
    public static void clearMarker(String arg0, boolean arg1) {
    }

    public static void clearState(String arg0, String arg1) {
    }

    public static CharSequence welfareInfo;
    /** A shelf record as the shelf's row (a group's book, ShelfManager.getGroupItems); null for none. */
    public static com.lanmelor.BookShelfItemInfo createBookItem(com.lanmelor.OnlineBookInfo arg0, java.util.Map<String,String> arg1) {
        // Uses the shared instance, so building the row also records the update time in that
        // instance's mBookNames.
        NovelBookShelfItemInfo item = getInstance().buildOnlineItem(arg0, arg1);
        return item == null ? null : toShelfRow(item);
    }

    public static Object bookComparator;
    /** How many books the shelf shows (getShelfCount). */
    public static int getBookCount() {
        return getInstance().getShelfCount();
    }

    public static com.lanmelor.RecommendConfig getRecommendConfig(android.content.Context arg0) {
        return null;
    }

    /** The stored name of a book (getNameById). */
    public static String getBookNameById(Long arg0) {
        return getNameById(arg0);
    }

    /** Keeps the book (gid) until the given time (ms), in BookDeadlineManager's table. */
    public static void putDeadline(long arg0, long arg1) {
        // Locks the shared deadlines object, so writers that also lock it cannot interleave with
        // this put.
        synchronized (BookDeadlineManager.deadlines) {
            BookDeadlineManager.deadlines.put(arg0, arg1);
        }
    }

    /** Hands at most limit books of the list to the callback, as buildAndNotify does. */
    public static void deliverBooks(java.lang.Object books, com.lanmelor.BookLoadCallback callback, int limit) {
        // An argument that is not a List becomes null, so the listener receives a null book list.
        buildAndNotify(books instanceof List ? (List) books : null, callback, limit);
    }

    public static void deliverBooks(java.util.List<com.lanmelor.DownloadInfo> books, com.lanmelor.BookLoadCallback callback, int limit) {
        buildAndNotify(books, callback, limit);
    }

    public static int getShelfDeadline() {
        return 0;
    }

    public static void recordDownload(com.lanmelor.DownloadInfo arg0) {
    }

    public static void refreshState(android.content.Context arg0, String arg1, boolean arg2) {
    }

    public static void report(String arg0, String arg1) {
    }

    public com.lanmelor.TimedText2 commentInfo;
    public static void updateDownloadState(Long arg0, boolean arg1) {
    }

    public static Object comparator;
    /** Drops the book's keep-until time. */
    public static void cancelDeadline(long arg0, boolean arg1) {
        // The boolean is passed unchanged to BookDeadlineManager.removeDeadline.
        BookDeadlineManager.removeDeadline(arg0, arg1);
    }

    /** Starts the book's free-reading time: its free end time and the reading activity (bookfree, fetchBookFree). */
    public static void startDeadline(android.content.Context arg0, long arg1, boolean arg2) {
        getInstance().fetchBookFree(arg0, arg1, arg2);
    }

    public static void removeFromShelf(android.content.Context arg0, long arg1, boolean arg2) {
    }

    /** A local book as the shelf's row (a group's book, ShelfManager.getGroupItems). */
    public static com.lanmelor.BookShelfItemInfo createLocalItem(com.lanmelor.LocalBook arg0) {
        // The conversion also records the book's update time in the shared instance's mBookNames.
        return toShelfRow(getInstance().convertLocalBook(arg0));
    }

    public static Object getDeadline(String arg0) {
        return null;
    }

    public static void addItemTags(android.content.Context arg0, boolean arg1) {
    }

    public static boolean isOnShelf(boolean arg0) {
        return false;
    }

    public static Object getDeadline() {
        return null;
    }
}
