/*
 * Serves the reader's requests for a book's catalog and chapter text, answering each one through
 * the ReaderManager singleton's chapterListener or refreshListener with a status code and an
 * argument array. Catalog loading runs through preloadChapter2, which tries the in-memory catalog,
 * a parsed local text file or the local directory file before falling back to
 * loadCatalogFromServer, and every route ends in notifyCatalogLoadFinished2. Chapter loading in
 * onChapterReady2 tries a blocked-chapter notice, offline files, the local text file, the
 * in-memory page cache and finally a network task. Book, catalog, chapter id and error flags are
 * static fields, so every instance and every thread that calls in shares them. preloadChapter2
 * clears that state before a new book, and the notifier must run only after currentCatalog and
 * netError are set.
 */
package com.baidu.searchbox.story;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.lanmelor.ConfigRecord;
import com.lanmelor.ChapterRecordList;
import com.lanmelor.EntryList;
import com.lanmelor.ChapterItem;
import com.lanmelor.NovelUtility;
import com.lanmelor.AppEnvironment;
import com.lanmelor.CatalogTask;
import com.lanmelor.StatsReporter2;
import com.lanmelor.OfflineConfig;
import com.lanmelor.AdSlotInfo;
import com.lanmelor.ChangeSourceTask;
import com.lanmelor.ChapterContentCallback;
import com.lanmelor.ChapterRequestCallback;
import com.lanmelor.ReaderPvTracker;
import com.lanmelor.ChapterParser;
import com.lanmelor.ResourceListLoadCallback;
import com.lanmelor.StringUtils3;
import com.lanmelor.ViewContentCallback;
import com.lanmelor.NovelUtils;
import com.lanmelor.LogUtil;
import com.lanmelor.BaseBookInfo;
import com.lanmelor.ChapterRecord;
import com.lanmelor.LastChapterCallback;
import com.lanmelor.ResultWaiter;
import com.lanmelor.SearchBoxDownloadDao;
import com.lanmelor.CacheLoadTask;
import com.lanmelor.AdConfig4;
import com.lanmelor.NovelLogger;
import com.lanmelor.NovelUtils3;
import com.lanmelor.ChapterCache;
import com.lanmelor.NovelShelfUtils;
import com.lanmelor.ReaderHelper;
import com.lanmelor.PaymentHelper;
import com.lanmelor.NovelAdRepository;
import com.lanmelor.MenuItem3;
import com.lanmelor.AdInfo4;
import com.lanmelor.SdkManager;
import com.lanmelor.NovelChapterTask;
import com.lanmelor.ReaderStatsLogger;
import com.lanmelor.ChapterDownloadCallback;
import com.lanmelor.OnlineBookInfo;
import com.lanmelor.Callback6;
import com.lanmelor.ContentItemParams;
import com.lanmelor.DataServiceReadyRunnable;
import com.lanmelor.ResultCallback23;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.List;

import org.geometerplus.fbreader.Paths;
import org.json.JSONException;
import org.json.JSONObject;

import app.message.ChapterInfo;
import app.message.Envelope;
import app.novel.sdk.ui.widget.toast.ToastHelper;
import app.ad.model2.BookInfo;
import app.ad.model2.ReaderManager;

/**
 * Instances hold only the application context and a pay-tip flag. The catalog and chapter state
 * lives in static fields, so a second instance sees and changes the same book as the first.
 */
public class DataServiceCallbackImpl implements ResultCallback23 {
    public static final boolean DEBUG = AppEnvironment.isDebug;
    private static final String TAG = "DataServiceCallbackImpl";

    /**
     * Receives the outcome of a catalog load from notifyCatalogLoadFinished2: onCatalogReady with
     * currentCatalog when it is set and no network error is flagged, and onCatalogError in every
     * other case.
     */
    public interface CatalogCallback {
        void onCatalogReady(AdConfig4 catalog);

        void onCatalogError();
    }

    /**
     * Chapter id that the fast path in onChapterReady2 looks up in catalogCache. It is set by
     * preloadFirstChapter and notifyChapterEvent, and it is used only when it equals the requested
     * chapter's adId.
     */
    public static String currentCid;
    /**
     * Timestamp the in-memory catalog was loaded for. preloadChapter2 reuses that catalog when a
     * new request carries the same value, or when either value is not positive.
     */
    public static long lastChapterId;
    /**
     * Reader id for catalog events. notifyCatalogLoadFinished2 reports to the reader only while it
     * is above zero, and preloadChapter2 resets it to -1 unless a reload is pending.
     */
    public static long currentGid = -1L;
    /**
     * Set once a server catalog has arrived, so that the next onBegin runs the whole load again.
     * notifyCatalogLoadFinished2 clears it.
     */
    public static boolean needReload;
    /**
     * Set when no catalog could be obtained. onBegin asks the server again while it is set, and
     * notifyCatalogLoadFinished2 reports an error instead of a catalog.
     */
    public static boolean netError;
    /**
     * Catalog handed to the reader, either converted from resultCatalog by transferCatalog or
     * built from the local text file. preloadChapter2 compares its name with the book id to decide
     * whether it can be reused.
     */
    public static AdConfig4 currentCatalog;
    /**
     * Raw directory loaded from the local file. loadCatalogFromServer merges the server response
     * into it and compares catalog versions against it.
     */
    public static OfflineConfig resultCatalog;
    /**
     * Chapter pages keyed by chapter id, which onChapterReady2 serves without a network task. It
     * is cleared on every new catalog load, and loadCatalogFromServer preloads the first chapter
     * only while it is empty.
     */
    public static HashMap<String, ChapterInfo> catalogCache = new HashMap<>();
    /**
     * Cleared when the pay-status toast is shown, so a burst of failed content tasks shows the
     * toast only once.
     */
    public boolean showPayTip = true;
    public Context context;

    /**
     * Only the application context is kept, so the instance does not hold on to an activity that
     * was passed in.
     */
    public DataServiceCallbackImpl(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public void updateCurrentGid(long gid) {
        // Changes the id that later catalog notifications report to, including a notification from
        // a load that is already running.
        currentGid = gid;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public void onCancel(long chapterId, BookInfo book) {
        // Cancelling is handed entirely to ReaderHelper with the same chapter id and book.
        ReaderHelper.onCancel(chapterId, book);
    }

    @Override
    public void onBegin(long gid, BookInfo book, AdConfig4 catalog) {
        // Recorded first, so that the notifier at the end of each path below reports to this
        // reader.
        currentGid = gid;
        LogUtil.debug("ReaderStart", "s2:onLoadOrganizedCatalog() from reader");

        // A book without an id cannot be looked up. The reader is notified at once and gets
        // whatever catalog is already in memory, if any.
        if (book == null || TextUtils.isEmpty(book.bookId)) {
            notifyCatalogLoadFinished2(context, null, false);
            return;
        }

        long novelId = NovelUtility.parseGid(book.bookId);
        // A server catalog has arrived since the last open, so the full catalog load runs again
        // synchronously with the book's last update time. This step needs novelId above zero,
        // while the check further down rejects only negative ids.
        if (needReload && novelId > 0L) {
            long time = NovelUtility.getLastUpdateTime(book);
            preloadChapter2(novelId, book.bookType, "reload", time, null);
        }
        // The server is asked again only after a failed load. When a catalog is already loaded,
        // the reader is simply notified from memory.
        if (netError) {
            if (TextUtils.isEmpty(book.bookId)) {
                notifyCatalogLoadFinished2(context, null, false);
                return;
            }
            if (novelId < 0L) {
                ReaderStatsLogger.reportError("-108", "gid < 0 error", book.bookId, book.extraInfo);
                notifyCatalogLoadFinished2(context, null, false);
                return;
            }
            // Asks for the catalog with an empty version and readWebo 0. Because reload is false,
            // a successful response is also written back to disk as the local directory.
            loadCatalogFromServer(book.bookType, novelId, "", 0, null, null, false);
            return;
        }
        notifyCatalogLoadFinished2(context, null, false);
    }

    @Override
    public void onLoadLocalFile(long gid, BookInfo book) {
        // The path comes from the file_path key of the book's extra JSON. A missing book, empty
        // JSON, invalid JSON or a missing key all give null, and the listener still gets code 0
        // with that null as its only argument.
        String filePath;
        if (book != null && !TextUtils.isEmpty(book.extraJson)) {
            try {
                JSONObject object = new JSONObject(book.extraJson);
                if (object.has("file_path")) {
                    filePath = object.getString("file_path");
                } else {
                    filePath = null;
                }
            } catch (JSONException e) {
                if (DEBUG) {
                    Log.d(TAG, "json object", e);
                }
                filePath = null;
            }
        } else {
            filePath = null;
        }
        ReaderManager manager = ReaderManager.getInstance(context);
        Object[] args = {filePath};
        ResultWaiter listener = manager.chapterListener;
        if (listener != null) {
            listener.complete(gid, 0, args);
        }
    }

    @Override
    public void onLoadLastChapter(long gid, BookInfo book, AdConfig4 catalog) {
        // Every failure path in this method completes the chapter listener with code 1 and an
        // empty argument array, and reports its own numbered error first.
        if (book == null) {
            ReaderStatsLogger.reportError("-128", "book null error", "", "");
            ReaderManager manager = ReaderManager.getInstance(context);
            Object[] args = new Object[0];
            ResultWaiter listener = manager.chapterListener;
            if (listener != null) {
                listener.complete(gid, 1, args);
            }
            return;
        }
        long novelId = NovelUtility.parseGid(book.bookId);
        // The last chapter can be named only from a catalog marked as cached, and only for a book
        // with a valid id. Every other case falls through to the error at the end of the method.
        if (novelId >= 0L && catalog != null && catalog.cacheMarked) {
            app.novel.download.BookInfo extra = new app.novel.download.BookInfo(null, null, -1, null, null);
            extra.fromJson(book.extraJson);
            String directoryId = extra.directoryId;
            String lastCid = catalog.lastCid;
            // lastCid may carry a cid URL parameter. When getUrlParam finds one, that value is
            // used; otherwise the raw value is kept.
            if (!TextUtils.isEmpty(lastCid)) {
                lastCid = NovelUtility.getUrlParam(lastCid, "cid");
                if (TextUtils.isEmpty(lastCid)) {
                    lastCid = catalog.lastCid;
                }
            }
            if (TextUtils.isEmpty(lastCid)) {
                ReaderStatsLogger.reportError("-130", "lastcid null error", StringUtils3.toGidString(novelId, ""), lastCid);
                ReaderManager manager = ReaderManager.getInstance(context);
                Object[] args = new Object[0];
                ResultWaiter listener = manager.chapterListener;
                if (listener != null) {
                    listener.complete(gid, 1, args);
                }
                return;
            }
            // The task carries the directory id from the book's extra JSON and the last chapter
            // id. Its result goes to LastChapterCallback, which also gets this instance, the start
            // time and the reader id.
            CatalogTask task = new CatalogTask(novelId, directoryId);
            long start = System.currentTimeMillis();
            task.callback = new LastChapterCallback(this, start, book, gid, directoryId, lastCid);
            if (!TextUtils.isEmpty(lastCid)) {
                task.cid = lastCid;
            }
            // A task that refuses to start is reported as an error straight away.
            if (!task.start()) {
                ReaderStatsLogger.reportError("-134", "start net task error in chapter",
                        StringUtils3.toGidString(novelId, ""), "");
                ReaderManager manager = ReaderManager.getInstance(context);
                Object[] args = new Object[0];
                ResultWaiter listener = manager.chapterListener;
                if (listener != null) {
                    listener.complete(gid, 1, args);
                }
            }
            return;
        }
        ReaderStatsLogger.reportError("-129", "gid < 0 error", StringUtils3.toGidString(novelId, ""), "");
        ReaderManager manager = ReaderManager.getInstance(context);
        Object[] args = new Object[0];
        ResultWaiter listener = manager.chapterListener;
        if (listener != null) {
            listener.complete(gid, 1, args);
        }
    }

    @Override
    public void onChapterReady2(final long gid, BookInfo book, AdConfig4 catalog, final AdInfo4 chapterInfo, final boolean preload) {
        // Returns one chapter's text to the reader by trying sources in a fixed order: the
        // blocked-chapter notice, offline files, the local text file for type 4 books, the
        // in-memory page cache, and then a network task handed to ChapterContentCallback. Each
        // source that succeeds completes the chapter listener and returns, so later sources are
        // tried only after earlier ones come up empty.
        LogUtil.debug("ReaderStart", "s2-3 onLoadOrganizedChapter");
        if (chapterInfo == null || book == null) {
            ReaderStatsLogger.reportError("-115", "book null or chapter null error", "", "");
            ReaderManager manager = ReaderManager.getInstance(context);
            Object[] args = new Object[0];
            ResultWaiter listener = manager.chapterListener;
            if (listener != null) {
                listener.complete(gid, 1, args);
            }
            return;
        }

        final long novelId = NovelUtility.parseGid(book.bookId);
        // Book ids that parse to a negative number cannot be mapped to storage or to the server,
        // so they fail here with code 1.
        if (novelId < 0L) {
            ReaderStatsLogger.reportError("-116", "gid < 0 error", StringUtils3.toGidString(novelId, ""), chapterInfo.adId);
            ReaderManager manager = ReaderManager.getInstance(context);
            Object[] args = new Object[0];
            ResultWaiter listener = manager.chapterListener;
            if (listener != null) {
                listener.complete(gid, 1, args);
            }
            return;
        }

        // Priority 3 chapters and books that PaymentHelper blocks get the same fixed notice text
        // and next-chapter label, sent with code 1 instead of content.
        if (chapterInfo.priority == 3) {
            ReaderManager manager = ReaderManager.getInstance(context);
            Object[] args = {"因部分内容不符合国家法律法规要求，\n 本章节内容暂时无法阅读; \n 小编正在努力修复，请耐心等待。", "前往下章", -1, 3};
            ResultWaiter listener = manager.chapterListener;
            if (listener != null) {
                listener.complete(gid, 1, args);
            }
            return;
        }

        if (PaymentHelper.isBlocked(book.bookId)) {
            ReaderManager manager = ReaderManager.getInstance(context);
            Object[] args = {"因部分内容不符合国家法律法规要求，\n 本章节内容暂时无法阅读; \n 小编正在努力修复，请耐心等待。", "前往下章", -1, 3};
            ResultWaiter listener = manager.chapterListener;
            if (listener != null) {
                listener.complete(gid, 1, args);
            }
            return;
        }

        // The chapter's extra record supplies the catalog URL and chapter name for the network
        // task. Its type and icon are passed as logo and label to the offline file readers.
        ConfigRecord extra = chapterInfo.extraData;
        String catalogUrl = null;
        String chapterName = null;
        if (extra != null) {
            catalogUrl = extra.url;
            chapterName = extra.name;
        }

        String logo = "";
        String label = "";
        if (extra != null) {
            logo = extra.type;
            label = extra.icon;
        }

        // In this layout, offline text lives in the book's offline data directory under the part
        // of the chapter name after the |. For example, a name "x|y" reads file y there, and a
        // name that does not split into exactly two parts returns here.
        if (NovelUtility.matchesPayUrl(chapterInfo, book.bookId)) {
            NovelLogger.logDiff(TAG, "onLoadOrganizedChapter", "checkOfflineInNewFormat : true");
            if (TextUtils.isEmpty(chapterName)) {
                return;
            }

            String[] words = chapterName.split("\\|");
            if (words.length != 2) {
                return;
            }

            String path = NovelLogger.buildOfflineDataPath(NovelUtility.parseGid(book.bookId)) + File.separator + words[1];
            String content = NovelUtility.readTextFile(path, logo, "0".equals(book.flag));
            if (content != null) {
                // Offline text is given a trailing CRLF before it is sent, the same suffix the
                // cache and network paths add.
                if (!TextUtils.isEmpty(content) && !content.endsWith("\r\n")) {
                    content = StringUtils3.ensureSuffix(content, "\r\n");
                }
                AdInfo4 result = new AdInfo4(chapterName, chapterInfo.adSourceId, content, chapterInfo.placeName);
                result.adId = chapterInfo.adId;
                ReaderManager manager = ReaderManager.getInstance(context);
                Object[] args = {result};
                ResultWaiter listener = manager.chapterListener;
                if (listener != null) {
                    listener.complete(gid, 0, args);
                }

                NovelLogger.logDiff(TAG, "onLoadOrganizedChapter",
                        StringUtils3.builderOf("loadoffline chapter success : ").append(chapterInfo.adSourceId).toString());
                return;
            } else {
                // A read failure shows a toast only when the chapter is the one at the reader's
                // current page count. Failures on prefetched chapters are only logged, and the
                // method goes on to the later sources.
                if (context != null && (chapterInfo.adType == ReaderManager.getInstance(context).getPageCount())) {
                    ToastHelper.show(context, com.example.novelaarmerge.R.string.novel_load_offline_file_error)
                            .setShouldShow(false);
                }
                NovelLogger.logDiff(TAG, "onLoadOrganizedChapter", "offline file error");
            }

        } else {
            String offlineLog;
            // Range-valid chapters are looked up in three storage layouts: the book directory, the
            // old single download file, or the new-format directory. Both directory layouts use
            // the path book dir / dir hash of the file name / file name.txt, while the old file is
            // read by range.
            if (NovelUtility.isRangeValid(chapterInfo)) {
                NovelLogger.logDiff(TAG, "onLoadOrganizedChapter", "checkOfflineByCatalog : true");
                NovelLogger.logDiff(TAG, "onLoadOrganizedChapter", "NovelSegmentSwitch : useNewFormat");

                String content;
                if (NovelUtility.isBookDirExists(novelId)) {
                    NovelLogger.logDiff(TAG, "onLoadOrganizedChapter", "checkOfflineInNewFormat : true");

                    String bookPath = NovelLogger.getBookDirPath(novelId);
                    // The file name is the part of the chapter name after the |. When it is
                    // missing, content stays null, and the path built with null is never read.
                    String cname = chapterFileName(chapterName);
                    String cid = cname == null ? null : NovelLogger.getDirHash(cname);
                    String path = bookPath + File.separator + cid + File.separator + cname + ".txt";
                    content = cname == null ? null : NovelUtility.readTextFile(path, logo, "0".equals(book.flag));
                } else if (!NovelUtility.hasNewFormatDir(novelId)) { // 检查旧目录
                    NovelLogger.logDiff(TAG, "onLoadOrganizedChapter", "checkOfflineInNewFormat : false");

                    // The old layout is found through the download database from the chapter's
                    // url. readFileRange also receives the type and the icon.
                    String placeholder = extra == null ? null : extra.url;
                    String filePath = "";
                    if (!TextUtils.isEmpty(placeholder)) {
                        filePath = SearchBoxDownloadDao.getInstance().getDataPath(placeholder);
                    }
                    if (NovelUtility.isLocalFileReady(filePath, placeholder)) {
                        NovelLogger.logDiff(TAG, "onLoadOrganizedChapter", "checkOfflineInOldFormat : true");
                        content = NovelUtility.readFileRange(filePath, logo, label, "0".equals(book.flag));
                    } else {
                        NovelLogger.logDiff(TAG, "onLoadOrganizedChapter", "checkOfflineInOldFormat : false");
                        content = null;
                    }
                } else {
                    NovelLogger.logDiff(TAG, "onLoadOrganizedChapter", "checkOfflineInNewFormat : true");

                    String bookPath = NovelLogger.getBookDirPathNew(novelId);
                    String cname = chapterFileName(chapterName);
                    String cid = cname == null ? null : NovelLogger.getDirHash(cname);
                    String path = bookPath + File.separator + cid + File.separator + cname + ".txt";
                    content = cname == null ? null : NovelUtility.readTextFile(path, logo, "0".equals(book.flag));
                }
                // Text from any of the three layouts is sent here with code 0. An empty string
                // still counts as found, because only null means missing.
                if (content != null) {
                    if (!TextUtils.isEmpty(content) && !content.endsWith("\r\n")) {
                        content = StringUtils3.ensureSuffix(content, "\r\n");
                    }
                    AdInfo4 result = new AdInfo4(chapterName, chapterInfo.adSourceId, content, chapterInfo.placeName);
                    result.adId = chapterInfo.adId;
                    ReaderManager manager = ReaderManager.getInstance(context);
                    Object[] args = {result};
                    ResultWaiter listener = manager.chapterListener;
                    if (listener != null) {
                        listener.complete(gid, 0, args);
                    }

                    NovelLogger.logDiff(TAG, "onLoadOrganizedChapter",
                            StringUtils3.builderOf("loadoffline chapter success : ").append(chapterInfo.adSourceId).toString());
                    return;
                }
                // As in the other offline branch, the toast is shown only for the chapter at the
                // current page count, and the method then goes on to the online sources.
                if (context != null && (chapterInfo.adType == ReaderManager.getInstance(context).getPageCount())) {
                    ToastHelper.show(context, com.example.novelaarmerge.R.string.novel_load_offline_file_error)
                            .setShouldShow(false);
                }
                offlineLog = "offline file error";
            } else {
                offlineLog = "checkOfflineByCatalog : false";
            }
            NovelLogger.logDiff(TAG, "onLoadOrganizedChapter", offlineLog);
        }

        // Type 4 books are read from the local text file described by SdkManager. A parse failure
        // ends here with code 1 and never reaches the network.
        if (book.bookType == 4) {
            AdInfo4 result = loadTxtChapter(context, chapterInfo);
            if (result != null) {
                ReaderManager manager = ReaderManager.getInstance(context);
                Object[] args = {result};
                ResultWaiter listener = manager.chapterListener;
                if (listener == null) {
                    return;
                }
                listener.complete(gid, 0, args);
            } else {
                ReaderStatsLogger.reportError("-117", "txt chapter parse error", book.bookId, "");
                ReaderManager manager = ReaderManager.getInstance(context);
                Object[] args = new Object[0];
                ResultWaiter listener = manager.chapterListener;
                if (listener == null) {
                    return;
                }
                listener.complete(gid, 1, args);
            }
            return;
        }

        NovelLogger.logDiff(TAG, "onLoadOrganizedChapter", "load online data");
        StatsReporter2.init();
        // When the condition holds, a prefetch far from the reader is dropped with code 7. With a
        // book loaded, any chapter more than one past the page count is dropped; otherwise any
        // chapter other than the page count itself is dropped. For example, page count 5 and
        // chapter 7 with a book loaded gives 7 - 5 = 2, so the prefetch is dropped.
        int chapterIndex = chapterInfo.adType;
        boolean abandon;
        if (!NovelUtility.isOnline() && TextUtils.equals("1", null)) {
            boolean bookLoaded = ReaderManager.getInstance(context).isBookLoaded();
            int pageCount = ReaderManager.getInstance(context).getPageCount();
            abandon = (bookLoaded && chapterIndex - pageCount > 1) || (!bookLoaded && chapterIndex != pageCount);
        } else {
            abandon = false;
        }
        if (abandon) {
            if (DEBUG) {
                Log.d(TAG, "Abandon prefech task because autobuy = AUTOBUY_STATUS_ON!");
            }
            ReaderManager manager = ReaderManager.getInstance(context);
            Object[] args = new Object[0];
            ResultWaiter listener = manager.chapterListener;
            if (listener != null) {
                listener.complete(gid, 7, args);
            }
            return;
        }

        // Both cache lookups run inside one try, so any exception, including one from the range
        // fetch, falls through to the network task.
        try {
            HashMap<String, ChapterInfo> cache;
            ChapterInfo lastPage;
            AdInfo4 quickResult;
            // Fast path: the requested chapter is the current one, such as the first chapter set
            // by preloadFirstChapter, and its page is already in the cache.
            if (!TextUtils.isEmpty(currentCid) && (cache = catalogCache) != null
                    && cache.get(currentCid) != null && currentCid.equals(chapterInfo.adId)
                    && (lastPage = catalogCache.get(currentCid)) != null) {
                quickResult = buildAdRequestFromCache(currentCid, chapterInfo, lastPage);
            } else {
                quickResult = null;
            }
            if (quickResult != null) {
                ReaderManager manager = ReaderManager.getInstance(context);
                Object[] args = new Object[1];
                args[0] = quickResult;
                ResultWaiter listener = manager.chapterListener;
                if (listener != null) {
                    listener.complete(gid, 0, args);
                }
                return;
            }

            ConfigRecord extraData = chapterInfo.extraData;
            String key;
            if (extraData != null) {
                key = extraData.name;
            } else {
                key = null;
            }
            // Second try: the cache is keyed by the chapter's extra name. That page's text is
            // fetched by range from its content URL before it is turned into a result, and the
            // result counts only if it carries a chapter id.
            HashMap<String, ChapterInfo> pages = catalogCache;
            ChapterInfo page;
            if (pages != null) {
                page = pages.get(key);
            } else {
                page = null;
            }
            if (page != null) {
                String cdnServer = page.getContentUrl();
                page.setContent(NovelUtils.fetchRangeText(cdnServer, page.range));
                AdInfo4 cachedResult = buildAdRequestFromCache(key, chapterInfo, page);
                if (cachedResult != null && !TextUtils.isEmpty(cachedResult.adId)) {
                    ReaderManager manager = ReaderManager.getInstance(context);
                    Object[] args = new Object[1];
                    args[0] = cachedResult;
                    ResultWaiter listener = manager.chapterListener;
                    if (listener != null) {
                        listener.complete(gid, 0, args);
                    }
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        LogUtil.debug("ReaderStart", "s2-4 content task start");

        // The task carries the catalog URL, chapter name and preload flag. A readMode of 2 leaves
        // the task's own default, and autoBuy comes from the download database.
        NovelChapterTask mtask = new NovelChapterTask(novelId, catalogUrl, chapterName, preload);
        long start = System.currentTimeMillis();
        mtask.fromAction = "viewcontent";
        int readMode = book.readMode;
        if (readMode != 2) {
            mtask.readMode = readMode;
        }
        mtask.autoBuy = SearchBoxDownloadDao.getInstance().getAutoBuyText(novelId);
        parseBookExtra(book);
        String fcid = chapterInfo.adId;
        ConfigRecord taskExtra = chapterInfo.extraData;
        String flabel = taskExtra != null ? taskExtra.name : null;
        boolean online = NovelUtility.isOnline();
        // The callback gets everything it needs to finish on its own, including the start time,
        // whether the device was online when the task started, and the chapter's extra name.
        mtask.callback = new ChapterContentCallback(this, start, book, flabel, novelId, gid, online, chapterInfo, fcid, preload);
        if (!mtask.start()) {
            ReaderStatsLogger.reportError("-127", "content task start fail", StringUtils3.toGidString(novelId, ""), chapterName);
            ReaderManager manager = ReaderManager.getInstance(context);
            Object[] args = new Object[0];
            ResultWaiter listener = manager.chapterListener;
            if (listener != null) {
                listener.complete(gid, 1, args);
            }
            // The pay-status toast is shown only for the chapter at the current page count, never
            // for chapter id "1", only when PaymentHelper reports no payment is required, and only
            // while showPayTip is set.
            if (chapterInfo.adType == ReaderManager.getInstance(context).getPageCount()
                    && !"1".equals(chapterInfo.adId)
                    && !PaymentHelper.isPayRequired(book.bookId) && showPayTip) {
                ToastHelper.show(context, com.example.novelaarmerge.R.string.novel_check_pay_status)
                        .setShouldShow(false);
                showPayTip = false;
                // allow the pay-status tip again after a second
                new Handler(Looper.getMainLooper()).postDelayed(new DataServiceReadyRunnable(this), 1000L);
            }
        }
    }

    /**
     * Turns a cached page into a chapter result, or returns null when the page has no non-blank
     * title or no content, so that callers fall back to another source. The content is sanitized
     * and given a trailing CRLF, and the data JSON says use_native_cache false because the text
     * itself is supplied.
     */
    public static AdInfo4 buildAdRequestFromCache(String currentCid, AdInfo4 chapterInfo, ChapterInfo contentPage) {
        String adId = chapterInfo.adId;
        String chapterName = contentPage.getTitle();
        String chapterTitle = contentPage.getTitle();
        String htmlContent = contentPage.getContent();

        if (!TextUtils.isEmpty(chapterName)
                && !TextUtils.isEmpty(chapterTitle.trim())
                && !TextUtils.isEmpty(htmlContent)) {
            htmlContent = NovelUtility.sanitizeContent(htmlContent);
            if (!htmlContent.endsWith("\r\n")) {
                htmlContent = StringUtils3.ensureSuffix(htmlContent, "\r\n");
            }
            String data;
            try {
                JSONObject json = new JSONObject();
                json.put("use_native_cache", false);
                json.put("cid", currentCid);
                json.put("status_code", String.valueOf(contentPage.getStatus()));
                data = json.toString();
            } catch (JSONException e) {
                e.printStackTrace();
                data = "";
            }

            // The first constructor argument is the key the page was cached under, while adId is
            // overwritten with the requested chapter's id. The two differ when the page was found
            // by extra name.
            AdInfo4 result = new AdInfo4(currentCid, chapterTitle, htmlContent, data);
            result.adId = adId;
            return result;
        }
        return null;
    }

    @Override
    public void onRemove(long chapterId, BookInfo book, AdConfig4 catalog, AdInfo4 chapter) {
        // Starts a source change for the chapter. Every failure is reported on the refresh
        // listener, not the chapter listener, with code 1.
        if (chapter != null && book != null) {
            long novelId = NovelUtility.parseGid(book.bookId);
            if (novelId < 0L) {
                ReaderManager manager = ReaderManager.getInstance(context);
                Object[] args = new Object[0];
                ResultWaiter listener = manager.refreshListener;
                if (listener != null) {
                    listener.complete(chapterId, 1, args);
                }
                return;
            }

            String chapterName = chapter.adId;
            String title = chapter.adSourceId;
            // The task receives the chapter's adSourceId as the title and its adId as the chapter
            // name.
            ChangeSourceTask task = new ChangeSourceTask(novelId, title, chapterName);
            task.callback = new ResourceListLoadCallback(this, chapterId, task);
            if (!task.start()) {
                ReaderManager manager = ReaderManager.getInstance(context);
                Object[] args = new Object[0];
                ResultWaiter listener = manager.refreshListener;
                if (listener != null) {
                    listener.complete(chapterId, 1, args);
                }
            }
            return;
        }
        ReaderManager manager = ReaderManager.getInstance(context);
        Object[] args = new Object[0];
        ResultWaiter listener = manager.refreshListener;
        if (listener != null) {
            listener.complete(chapterId, 1, args);
        }
    }

    /**
     * Ends every catalog load: it tells the optional callback and, when a reader id is set, the
     * reader.
     */
    public static void notifyCatalogLoadFinished2(Context context, CatalogCallback callback, boolean reload) {
        LogUtil.debug("updateCatalog", "notifyCatalogLoadFinished,reload= false");
        // needReload is cleared on every call, so any code that wants it set must set it after
        // this call, as loadCatalogFromServer does.
        needReload = false;
        if (callback != null) {
            if (!netError) {
                AdConfig4 catalog = currentCatalog;
                if (catalog != null) {
                    callback.onCatalogReady(catalog);
                } else {
                    callback.onCatalogError();
                }
            } else {
                callback.onCatalogError();
            }
        }

        String debug;
        // The reader gets code 0 with the catalog when one is ready. It gets code 1 only when
        // reload is true, so onBegin, which passes false, does not repeat an error. With no reader
        // id only the log line is written.
        if (currentGid > 0L) {
            if (!netError && currentCatalog != null) {
                Log.d("lastPageInHost", "load new catalog");
                ReaderManager.getInstance(context).logEvent(currentGid, 0, new Object[]{currentCatalog});
            } else if (reload) {
                ReaderManager.getInstance(context).logEvent(currentGid, 1, new Object[0]);
            }
            LogUtil.debug("ReaderStart",
                    StringUtils3.builderOf("s2-end1:notifyCatalogLoadFinished() :")
                            .append(System.currentTimeMillis() - ReaderStatsLogger.sessionStartTime).toString());
            debug = "catalog ready";
        } else {
            debug = "catalog not ready";
        }
        LogUtil.debug(TAG, debug);
    }

    /**
     * Fetches a chapter by id in the background. The catalog URL is not given to the task; it goes
     * to ViewContentCallback together with the status code. An empty chapter name does nothing.
     */
    public static void startViewContent(long novelId, String catalogUrl, String chapterName, int statusCode) {
        if (TextUtils.isEmpty(chapterName)) {
            return;
        }
        NovelChapterTask mtask = new NovelChapterTask(novelId, null, chapterName, false);
        mtask.fromAction = "viewcontent";
        mtask.callback = new ViewContentCallback(chapterName, catalogUrl, statusCode);
        mtask.loadAsync();
    }

    /**
     * Initialises StatsReporter2 and always returns null.
     */
    public static String prepareCatalog(DataServiceCallbackImpl impl, long gid) {
        Context context = impl.context;
        StatsReporter2.init();
        return null;
    }

    /**
     * Runs preloadChapter2 on the NovelShelfUtils task queue under the name preloadChapter, so the
     * callback may be invoked on a thread other than the caller's.
     */
    public static void preloadChapterAsync(final long novelId, final int novelType, final String action,
            final long lastUpdateTime, final CatalogCallback callback) {
        NovelShelfUtils.submitTask(new Runnable() {
            @Override
            public void run() {
                preloadChapter2(novelId, novelType, action, lastUpdateTime, callback);
            }
        }, "preloadChapter", 1);
    }

    public static void loadCatalogFromServer(final int novelType, final long novelId, String catalogVersion,
            final int readWebo, String action, final CatalogCallback callback, final boolean reload) {
        LogUtil.debug("ReaderStart", "s2:onReaderStart()-loadCatalogFromServer() start");
        // The local directory is loaded first and also stored in resultCatalog. onSuccess merges
        // the response into this snapshot, and compares the version with whatever resultCatalog
        // holds when the response arrives.
        final OfflineConfig localCatalog = resultCatalog = NovelUtility.loadCatalog(String.valueOf(novelId));
        CatalogTask catalogTask = new CatalogTask(novelId, "");
        final long start = System.currentTimeMillis();
        if (!TextUtils.isEmpty(action)) {
            catalogTask.action = action;
        }
        final Context context = AppEnvironment.getContext();
        catalogTask.callback = new Callback6() {
            @Override
            public void onFailure() {
                ReaderStatsLogger.reportStat("request_return", "chapter",
                        "" + (System.currentTimeMillis() - start),
                        StringUtils3.appendLong(new StringBuilder(), novelId, ""), "");
                // A failed request flags a network error. For type 4 books the catalog built from
                // the local text file clears the flag again, so the reader still gets a catalog.
                netError = true;
                if (novelType == 4 && (currentCatalog = loadCatalogFromFile()) != null) {
                    netError = false;
                }
                notifyCatalogLoadFinished2(context, callback, true);
                LogUtil.debug("ReaderStart", "s2:loadCatalogFromServer() net exception");
            }

            @Override
            public void onSuccess(Object msg) {
                OfflineConfig result = (OfflineConfig) msg;
                ReaderStatsLogger.reportStat("request_return", "chapter",
                        "" + (System.currentTimeMillis() - start),
                        StringUtils3.appendLong(new StringBuilder(), novelId, ""), "");
                // An update-all response marks the stored directory stale, unless the request was
                // made with readWebo 2.
                if (result != null && result.isUpdateAll() && readWebo != 2) {
                    NovelUtility.markCatalogStale("" + novelId);
                }
                if (result != null) {
                    OfflineConfig merged = NovelUtility.mergeCatalogs(localCatalog, "", result, readWebo, true,
                            result.isOptimized(), false);
                    merged.setBookId(String.valueOf(novelId));
                    LogUtil.debug("ReaderStart",
                            "s2:loadCatalogFromServer() onSuccess - isUpdateAll:" + result.isUpdateAll());
                    LogUtil.debug("updateCatalog", "update mResultCatalog from server");
                    // The merged catalog is installed before the notifier runs, so that the
                    // callback and the reader event both see it.
                    setCatalog(NovelUtility.transferCatalog(merged));
                    LogUtil.debug("ReaderStart", "s2:loadCatalogFromServer() onSuccess - transferCatalog:");
                    notifyCatalogLoadFinished2(context, callback, true);
                    // A reload, which preloadChapter2 requests for downloaded books, does not
                    // write the merged directory back to disk.
                    if (!reload) {
                        writeBookDirectory(merged, "" + novelId);
                    }
                    String newVersion = result.getCatalogVersion();
                    // Set after the notifier, which clears needReload, so the flag survives until
                    // the next onBegin triggers a fresh load.
                    needReload = true;
                    LogUtil.debug("updateCatalog", "notify reader to reload catalog, reload=true");
                    OfflineConfig previous = resultCatalog;
                    // A "reload" message is logged when there is no earlier directory or when the
                    // catalog version has changed.
                    if (previous == null || !TextUtils.equals(newVersion, previous.getCatalogVersion())) {
                        StringUtils3.logMessage("reload", "");
                    }
                    // The first chapter is preloaded only when a catalog is installed and the page
                    // cache is empty, which is the case right after preloadChapter2 has cleared
                    // it.
                    if (getCurrentCatalog() != null && catalogCache.size() == 0) {
                        preloadFirstChapter(novelId);
                    }
                }
            }
        };
        catalogTask.catalogVersion = catalogVersion;
        // A task that cannot start is treated like a network failure, but without the text-file
        // fallback that onFailure applies to type 4 books.
        if (!catalogTask.start()) {
            netError = true;
            notifyCatalogLoadFinished2(context, callback, true);
        }
    }

    /**
     * Fetches the catalog's first chapter and makes its id the current chapter id, so that a later
     * onChapterReady2 for it can take the fast path.
     */
    public static void preloadFirstChapter(long novelId) {
        AdConfig4 catalog = currentCatalog;
        if (catalog == null || catalog.size() == 0) {
            return;
        }
        AdSlotInfo item = null;
        boolean isNotRead = false;
        try {
            // A failing get(0) only leaves item null, which ends the method at the next check.
            item = currentCatalog.get(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A first item with an empty version or the version "0" is not preloaded.
        if (item == null || TextUtils.isEmpty(item.version) || item.version.equals("0")) {
            return;
        }
        OnlineBookInfo bookProgress = SearchBoxDownloadDao.getInstance().getBookProgress(novelId);
        // With no progress record, or one whose isRead is false, the task is started with start();
        // otherwise it is loaded with loadAsync().
        if (bookProgress == null || !bookProgress.isRead) {
            isNotRead = true;
        }
        String cid = item.appName;
        currentCid = cid;
        NovelChapterTask mtask = new NovelChapterTask(novelId, null, cid, false);
        mtask.fromAction = "viewcontent";
        mtask.callback = new ChapterDownloadCallback(cid, isNotRead);
        if (isNotRead) {
            mtask.start();
        } else {
            mtask.loadAsync();
        }
    }

    /**
     * Loads the catalog for a book and always ends in notifyCatalogLoadFinished2, either directly
     * or through loadCatalogFromServer. The order of checks is: reuse from memory, the local text
     * file for type 4, a server load when the network is up but no local directory exists, the
     * local directory shown first with a refresh behind it, and finally a plain server load.
     */
    public static void preloadChapter2(long novelId, int novelType, String action, long lastTimeStamp,
            CatalogCallback callback) {
        // A negative id cannot be loaded, so it is reported as a network error and the callback
        // gets onCatalogError.
        if (novelId < 0L) {
            ReaderStatsLogger.reportError("-108", "gid < 0 error", StringUtils3.toGidString(novelId, ""), "");
            netError = true;
            notifyCatalogLoadFinished2(AppEnvironment.getContext(), callback, true);
            return;
        }

        netError = false;
        boolean catalogReady = false;
        try {
            // Reuse requires the catalog's name to equal this book id. For example, lastChapterId
            // 500 with lastTimeStamp 500 reuses it; with lastTimeStamp 600 it reloads and stores
            // 600.
            if (currentCatalog != null && String.valueOf(novelId).equals(currentCatalog.name)) {
                if (lastTimeStamp <= 0L || lastChapterId <= 0L || lastChapterId == lastTimeStamp) {
                    catalogReady = true;
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
            catalogReady = false;
        }
        if (catalogReady) {
            LogUtil.debug("ReaderStart", "use catalog in memory");
            notifyCatalogLoadFinished2(AppEnvironment.getContext(), callback, true);
            return;
        }
        lastChapterId = lastTimeStamp;
        LogUtil.debug("ReaderStart", "s1:onReaderStart()-preloadChapter()");

        // currentGid survives only while a reload is pending, so that the reload's notification
        // still reaches the open reader.
        if (!needReload) {
            currentGid = -1L;
        }
        // All catalog state and the page cache are dropped before loading, so nothing left over
        // from another book is served.
        resultCatalog = null;
        currentCatalog = null;
        catalogCache.clear();
        ReaderPvTracker.getInstance().reset();

        Context context = AppEnvironment.getContext();
        // Type 4 books never touch the server. The catalog comes only from the local text file,
        // and a failure is reported as a network error.
        if (novelType == 4) {
            currentCatalog = loadCatalogFromFile();
            catalogCache.clear();
            String message;
            if (currentCatalog != null) {
                message = "s1:onReaderStart()-preloadChapter()\uff0dnotifyCatalogLoadFinished() txt";
            } else {
                ReaderStatsLogger.reportError("-109", "txt create catalog error", StringUtils3.toGidString(novelId, ""), "");
                netError = true;
                message = "s1:onReaderStart()-preloadChapter()\uff0dtxt loadCatalog error";
            }
            LogUtil.debug("ReaderStart", message);
            notifyCatalogLoadFinished2(context, callback, true);
            return;
        }

        // A book that has a download record is later loaded from the server with reload true, so
        // its merged directory is not written to disk.
        ContentItemParams contentParams = SearchBoxDownloadDao.getInstance().loadDownloadRecord(novelId);
        boolean downloaded = SearchBoxDownloadDao.getInstance().hasDownload(contentParams);
        LogUtil.debug("ReaderStart",
                "s1-1:onReaderStart()-preloadChapter()\uff0dloadBookDirectoryFromFile() start");
        long t1 = System.currentTimeMillis();
        resultCatalog = NovelUtility.loadCatalog("" + novelId);
        ReaderStatsLogger.reportStat("start_reader_s2", "load_local_directory",
                "" + (System.currentTimeMillis() - t1), StringUtils3.toGidString(novelId, ""), "");
        LogUtil.debug("ReaderStart",
                "s1-1:onReaderStart()-preloadChapter()\uff0dloadBookDirectoryFromFile() end");

        // True only when the network is available and no local directory was loaded. For example,
        // network up and resultCatalog null gives (false || false) ? false : true = true. Without
        // network the expression is false, and a missing directory still reaches the server call
        // at the end with an empty version.
        boolean catalogFailed = !NovelUtils3.isNetworkAvailable() || resultCatalog != null ? false : true;
        if (catalogFailed) {
            LogUtil.debug("ReaderStart", "update catalog from server reload=true");
            needReload = true;
            ReaderStatsLogger.bootMarked = true;
            loadCatalogFromServer(novelType, novelId, "", 2, action, callback, downloaded);
            return;
        }

        String catalogVersion;
        int readWebo;
        // Only a book that is not downloaded and has a local directory gets that directory shown
        // first. Downloaded books and empty directories fall through to the plain server load at
        // the end.
        if (!downloaded && resultCatalog != null) {
            // True when a book directory of either style exists on disk.
            boolean mixed = NovelUtility.isBookDirExists(novelId) ? true : NovelUtility.hasNewFormatDir(novelId);
            if (resultCatalog != null && TextUtils.isEmpty(resultCatalog.getBookId())) {
                resultCatalog.setBookId(String.valueOf(novelId));
            }
            Envelope.newBuilder();
            List<ChapterItem> items = resultCatalog == null ? null : resultCatalog.getItems();
            if (items != null && items.size() > 0) {
                ChapterItem item = items.get(0);
                String firstCid;
                // The request parameters come from the first item and the directory: type 2 with
                // no book directory clears the version and uses readWebo 0; a switched account
                // clears the version and uses readWebo 2; an optimised directory sends its catalog
                // sign as the first cid with readWebo 0; any other directory uses readWebo 2. In
                // every case except the first two, the local version is kept.
                if (item != null && item.getType() == 2 && !mixed) {
                    if (DEBUG) {
                        Log.d(TAG, "appendMod NOVEL_MOD_REPLACE ");
                    }
                    firstCid = "";
                    readWebo = 0;
                    catalogVersion = "";
                } else if (resultCatalog != null
                        && NovelUtility.hasSwitchedAccount(resultCatalog.getAccountName(), context)) {
                    catalogVersion = "";
                    firstCid = "";
                    readWebo = 2;
                } else {
                    if (resultCatalog != null && resultCatalog.isOptimized()) {
                        firstCid = resultCatalog != null ? resultCatalog.getCatalogSign() : "";
                        readWebo = 0;
                    } else {
                        firstCid = "";
                        readWebo = 2;
                    }
                    if (resultCatalog != null) {
                        catalogVersion = resultCatalog.getCatalogVersion();
                    } else {
                        catalogVersion = "";
                    }
                }
                LogUtil.debug("ReaderStart",
                        "s1-2:onReaderStart()-preloadChapter()\uff0dtransferCatalog() start");
                // The local directory is converted, its first chapter is preloaded and the reader
                // is notified before the server refresh starts.
                currentCatalog = NovelUtility.transferCatalog(resultCatalog);
                preloadFirstChapter(novelId);
                LogUtil.debug("ReaderStart", "s1:onReaderStart()-preloadChapter()\uff0dtransferCatalog() end");
                if (novelType != 4 && currentCatalog != null) {
                    LogUtil.debug("ReaderStart",
                            "s1:onReaderStart()-preloadChapter()\uff0dnotifyCatalogLoadFinished()");
                    notifyCatalogLoadFinished2(context, callback, true);
                    BookInfo book = new BookInfo();
                    book.bookId = StringUtils3.toGidString(novelId, "");
                    // ChapterRequestCallback is told whether the first item has type 2 or a
                    // nonzero state.
                    boolean isNotRead = item != null && (item.getType() == 2 || item.getState() != 0);
                    CatalogTask task = new CatalogTask(NovelUtility.parseGid(book.bookId), null);
                    long ta = System.currentTimeMillis();
                    if (!TextUtils.isEmpty(action)) {
                        task.action = action;
                    }
                    // The refresh goes to ChapterRequestCallback rather than to
                    // loadCatalogFromServer, with the local version and the first cid, and
                    // needReload is not set on this path.
                    task.callback = new ChapterRequestCallback(ta, book, null, isNotRead, firstCid, context);
                    task.catalogVersion = catalogVersion;
                    task.cid = firstCid;
                    task.start();
                    return;
                }
            } else {
                catalogVersion = "";
                readWebo = 0;
            }
        } else {
            catalogVersion = "";
            readWebo = 0;
        }

        // Reached when the local directory could not become a catalog, when it has no items, or
        // when the book is downloaded.
        if (currentCatalog == null) {
            needReload = true;
            ReaderStatsLogger.bootMarked = true;
            loadCatalogFromServer(novelType, novelId, catalogVersion, readWebo, action, callback, downloaded);
        }
    }

    /**
     * Writes the merged directory in the background through CacheLoadTask on the NovelShelfUtils
     * queue.
     */
    public static void writeBookDirectory(OfflineConfig offlineConfig, String bookId) {
        NovelShelfUtils.submitTask(new CacheLoadTask(offlineConfig, bookId), "novel_writeBookDirectory", 3);
    }

    /**
     * Reads one chapter of the local text book named by SdkManager's config. The chapter records
     * give its character offset and length, and null is returned when there is no config or the
     * read fails.
     */
    public AdInfo4 loadTxtChapter(Context context, AdInfo4 chapterInfo) {
        OnlineBookInfo targetNovel = SdkManager.getInstance().config;
        if (targetNovel == null) {
            return null;
        }
        SdkManager sdk = SdkManager.getInstance();
        ChapterRecordList records = sdk.records;
        ChapterRecord record;
        if (records != null) {
            int index;
            if (chapterInfo != null) {
                // The record is looked up by chapter id first and then by chapter title. A
                // negative index, including the case with no chapter info, falls back to record 0.
                index = records.indexOfCid(chapterInfo.adId);
                if (index < 0) {
                    Log.w("ReaderSdkManager", StringUtils3.builderOf("查找章节id失败，通过id查找index 信息 = ")
                            .append(chapterInfo.adId).append("  index = ").append(index).toString());
                    index = sdk.records.indexOfChapter(chapterInfo.adSourceId);
                }
            } else {
                index = -1;
            }
            int position = index < 0 ? 0 : index;
            record = sdk.records.getChapter(position);
        } else {
            record = null;
        }

        AdInfo4 result = null;
        FileInputStream in1 = null;
        BufferedInputStream bin = null;
        BufferedReader r = null;
        try {
            File file = new File(targetNovel.novelSrc);
            // The charset is detected before the file is read, so offset and length count decoded
            // characters, which matches how loadCatalogFromFile builds the chunk records.
            String charset = SdkManager.getInstance().detectEncoding(context, targetNovel.novelSrc);
            in1 = new FileInputStream(file);
            bin = new BufferedInputStream(in1);
            r = new BufferedReader(new InputStreamReader(bin, charset));
            long skip = record.offset;
            if (r.skip(skip) != skip) {
                Log.d("jdoe", "skip less than offset0");
            }

            // A short skip or a short read is only logged. The buffer keeps zero characters
            // wherever nothing was read.
            int len = record.length;
            char[] chars = new char[len];
            if (r.read(chars, 0, len) != len) {
                Log.d("jdoe", "Loading length is not equal with the length that we except");
            }
            String htmlContent = new String(chars);
            // Empty text becomes a single space, so the result never carries empty content.
            if (TextUtils.isEmpty(htmlContent)) {
                htmlContent = " ";
            }

            result = new AdInfo4(chapterInfo.adId, chapterInfo.adSourceId, htmlContent, chapterInfo.placeName);
            result.extraData = chapterInfo.extraData;
            // adType is set to the record's index, so the reader gets the position of the record
            // that was actually used, which is 0 after the fallback.
            result.adType = record.index;
        } catch (RuntimeException e) {
            NovelShelfUtils.logDebugException(e);
        } catch (Exception e) {
            NovelShelfUtils.logDebugException(e);
        } finally {
            // The three streams wrap each other, and each is closed if it was opened. Any error
            // while closing is only logged.
            try {
                if (in1 != null) {
                    in1.close();
                }
                if (bin != null) {
                    bin.close();
                }
                if (r != null) {
                    r.close();
                }
            } catch (Exception e) {
                NovelShelfUtils.logDebugException(e);
            }
        }
        return result;
    }

    public static String normalizeNewlines(String content) {
        if (TextUtils.isEmpty(content)) {
            return content;
        }

        // Every run of CR and LF characters collapses to one CRLF, which also removes blank lines.
        // For example, "a\n\nb" becomes "a\r\nb", and the suffix step then makes it "a\r\nb\r\n".
        String rawContent = content.replaceAll("[\\r\\n]+", "\r\n");
        return !rawContent.endsWith("\r\n") ? StringUtils3.ensureSuffix(rawContent, "\r\n") : rawContent;
    }

    public static String md5Hex(String content) {
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        try {
            MessageDigest algorithm = MessageDigest.getInstance("MD5");
            byte[] bytes = content.getBytes();
            algorithm.update(bytes, 0, bytes.length);
            // The digest is read as a positive BigInteger, so leading zero digits are dropped and
            // the hex string can be shorter than 32 characters. The writer and the reader of the
            // timestamp file both use this same form. getBytes uses the platform default charset.
            return new BigInteger(1, algorithm.digest()).toString(16);
        } catch (NoSuchAlgorithmException e) {
            if (DEBUG) {
                Log.d(TAG, "md5 encode failed!", e);
            }
            return "";
        }
    }

    /**
     * Builds the catalog of the local text book named by SdkManager's config. It returns null when
     * there is no config or the file is missing; otherwise the records go to
     * SdkManager.buildRecord.
     */
    public static AdConfig4 loadCatalogFromFile() {
        OnlineBookInfo targetNovel = SdkManager.getInstance().config;
        if (targetNovel == null) {
            return null;
        }
        String path = targetNovel.novelSrc;
        if (!new File(path).exists()) {
            return null;
        }

        ChapterRecordList parsed = ChapterParser.parseChapters(targetNovel.novelId, targetNovel.novelSrc,
                String.valueOf(targetNovel.gid));
        ChapterRecordList cRecords = parsed;
        if (parsed != null) {
            int size = parsed.size();
            for (int i = 0; i < size; i++) {
                ChapterRecord cRecord = parsed.getChapter(i);
                if (cRecord != null && cRecord.length >= 26214400) {
                    // a chapter of 25 MB or more: split the whole file into fixed-size chunks instead
                    cRecords = null;
                    Context context = AppEnvironment.getContext();
                    OnlineBookInfo targetNovel2 = SdkManager.getInstance().config;
                    if (targetNovel2 == null) {
                        break;
                    }
                    String path2 = targetNovel2.novelSrc;
                    File file = new File(path2);
                    if (!file.exists()) {
                        break;
                    }
                    // The chunk records are written into SdkManager's own catalog record list,
                    // which is cleared first, so they replace any earlier records there.
                    ChapterRecordList chunkRecords = SdkManager.getInstance().getCatalogRecord();
                    if (chunkRecords == null) {
                        break;
                    }
                    if (chunkRecords.size() > 0) {
                        chunkRecords.clear();
                    }

                    FileInputStream in1 = null;
                    BufferedInputStream bin = null;
                    BufferedReader r = null;
                    try {
                        // An empty file gets a single record with a blank text and zero length, so
                        // the catalog still has one entry.
                        if (file.length() <= 0L) {
                            ChapterRecord record = new ChapterRecord();
                            record.key = targetNovel2.novelId + "_0";
                            record.index = 0;
                            record.text = " ";
                            record.offset = 0;
                            record.setEnd(0);
                            record.length = 0;
                            chunkRecords.add(record);
                        } else {
                            String charset = SdkManager.getInstance().detectEncoding(context, path2);
                            in1 = new FileInputStream(file);
                            bin = new BufferedInputStream(in1);
                            r = new BufferedReader(new InputStreamReader(bin, charset));

                            char[] chars = new char[4096];
                            int offset = 0;
                            int fileLength = 0;
                            int index = 0;
                            int count;
                            // Each read of up to 4096 characters becomes one record whose offset
                            // is where the read started. For example, a 10000-character file read
                            // in full buffers gives records 0 to 2 at offsets 0, 4096 and 8192,
                            // with ends 4096, 8192 and 9999 and lengths 4096, 4096 and 1808.
                            while ((count = r.read(chars)) != -1) {
                                fileLength += count;
                                ChapterRecord record = new ChapterRecord();
                                record.key = targetNovel2.novelId + "_" + index;
                                record.index = index;
                                record.text = " ";
                                record.offset = offset;
                                if (count < 4096) {
                                    // the last chunk ends one character before the total read length
                                    fileLength--;
                                    record.setEnd(fileLength);
                                    record.length = count;
                                    chunkRecords.add(record);
                                    break;
                                }
                                offset += count;
                                record.setEnd(offset);
                                record.length = count;
                                chunkRecords.add(record);
                                index++;
                            }
                        }
                        // The chunk list is used only when the loop finishes without an exception.
                        // A failure leaves cRecords null.
                        cRecords = chunkRecords;
                    } catch (RuntimeException e) {
                        NovelShelfUtils.logDebugException(e);
                    } catch (Exception e) {
                        NovelShelfUtils.logDebugException(e);
                    } finally {
                        try {
                            if (in1 != null) {
                                in1.close();
                            }
                            if (bin != null) {
                                bin.close();
                            }
                            if (r != null) {
                                r.close();
                            }
                        } catch (Exception e) {
                            NovelShelfUtils.logDebugException(e);
                        }
                    }
                    break;
                }
            }
        }
        // entries stays null when parsing returned null, or when a large chapter was found but
        // chunking could not finish, and buildRecord is called with that null.
        EntryList entries = null;
        if (cRecords != null) {
            entries = new EntryList();
            entries.chapters.addAll(cRecords.chapters);
        }
        return SdkManager.getInstance().buildRecord(targetNovel.novelId, entries);
    }

    /**
     * Returns the part after the first | in a chapter name, or null when the name is empty or has
     * no |. For example, "abc|def" and "abc|def|g" both give "def".
     */
    private static String chapterFileName(String chapterName) {
        if (TextUtils.isEmpty(chapterName)) {
            return null;
        }
        String[] parts = chapterName.split("\\u007C");
        return parts.length > 1 ? parts[1] : null;
    }

    /**
     * Reads the directory id from the book's extra JSON through a throwaway BookInfo from the
     * download package.
     */
    public final String parseBookExtra(BookInfo book) {
        app.novel.download.BookInfo extra = new app.novel.download.BookInfo(null, null, -1, null, null);
        extra.fromJson(book.extraJson);
        return extra.directoryId;
    }

    /**
     * Turns a fetched chapter page into the reader's result. For CDN pages it also keeps a
     * per-chapter timestamp file that decides whether the reader's native content cache can be
     * reused. Returns true only when the chapter listener was notified; false means there was no
     * page, no non-blank title, or a catalog refresh that produced no entries.
     */
    public final boolean handleChapterContent(BookInfo book, ChapterInfo page, AdInfo4 chapter, long novelId,
            boolean refreshCatalog, long gid) {
        if (chapter == null || page == null) {
            return false;
        }
        String directoryId = parseBookExtra(book);
        ConfigRecord extra = chapter.extraData;
        String cacheKey;
        String cid;
        // The chapter's url field names the cache directory, and its name field is the cid written
        // to the data JSON and the stats.
        if (extra != null) {
            cacheKey = extra.url;
            cid = extra.name;
        } else {
            cid = null;
            cacheKey = null;
        }
        // Pages with status 100 have their chapter index recorded in NovelAdRepository before
        // anything else happens.
        if (page.getStatus() == 100) {
            NovelAdRepository.INSTANCE.recordChapterIndex(book.bookId, chapter.adType);
        }
        String name = page.getTitle();
        String title = page.getTitle();
        if (DEBUG) {
            Log.d("ChapterCacheTimeStamp",
                    StringUtils3.builderOf("chapter isCDN : ").append(page.isCdn()).toString());
        }
        boolean cdn = page.isCdn();
        String timeStampString = "";
        boolean useNativeCache;
        String content;
        if (!cdn) {
            content = page.getContent();
            useNativeCache = false;
        } else {
            // For CDN pages the page content is a token, not chapter text. The token's MD5 is what
            // the timestamp file stores and compares.
            String token = page.getContent();
            boolean cacheValid;
            if (!TextUtils.isEmpty(cacheKey)) {
                // The timestamp is read only when the timestamp, chapterIndex and chapterCharacter
                // files all exist in the chapter's cache directory. Its lines are joined without
                // separators.
                String fileName = Paths.getFileName(Paths.cacheDirectory(), cacheKey);
                String timestamp = "";
                if (new File(fileName).exists()) {
                    String separator = File.separator;
                    File file = new File(StringUtils3.appendParts(StringUtils3.builderOf(fileName), separator, "timestamp"));
                    if (file.exists()
                            && new File(StringUtils3.appendParts(StringUtils3.builderOf(fileName), separator, "chapterIndex")).exists()
                            && new File(StringUtils3.appendParts(StringUtils3.builderOf(fileName), separator, "chapterCharacter")).exists()) {
                        FileReader reader = null;
                        BufferedReader reader1 = null;
                        try {
                            reader = new FileReader(file);
                            reader1 = new BufferedReader(reader);
                            StringBuffer buffer = new StringBuffer();
                            String line;
                            while ((line = reader1.readLine()) != null) {
                                buffer.append(line);
                            }
                            timestamp = buffer.toString();
                        } catch (Throwable e) {
                            e.printStackTrace();
                        } finally {
                            if (reader1 != null) {
                                try {
                                    reader1.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                            if (reader != null) {
                                try {
                                    reader.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }
                boolean debug = DEBUG;
                if (debug) {
                    StringUtils3.logPair("checkNativeContentCacheValidity: timestampString: ", timestamp,
                            "ChapterCacheTimeStamp");
                }
                // A missing or empty timestamp means the native cache cannot be trusted, so the
                // text is fetched from the CDN.
                if (TextUtils.isEmpty(timestamp)) {
                    if (debug) {
                        Log.d("ChapterCacheTimeStamp", "Native content cache invalid. TimeStamp file error");
                    }
                    cacheValid = false;
                } else {
                    try {
                        JSONObject object = new JSONObject(timestamp);
                        long saveTime = object.optLong("cache_save_time", -1L);
                        long expireTime = object.optLong("cache_expire_time", -1L);
                        long elapsed = System.currentTimeMillis() - saveTime;
                        String tokenValue = object.optString("token_value");
                        // All three stored values must be present and the cache must be within its
                        // lifetime. For example, a save time 300000 ms ago with an expiry of
                        // 600000 passes, while a save time 700000 ms ago fails. A save time in the
                        // future gives a negative elapsed time and also fails.
                        if (saveTime > 0L && expireTime > 0L && elapsed > 0L && !TextUtils.isEmpty(tokenValue)
                                && elapsed < expireTime) {
                            // A changed token means the chapter content changed, so the cache is
                            // valid only if the stored MD5 equals the MD5 of the current token.
                            if (TextUtils.equals(tokenValue, md5Hex(token))) {
                                cacheValid = true;
                            } else {
                                if (debug) {
                                    Log.d("ChapterCacheTimeStamp", "Native content cache invalid. Token has changed");
                                }
                                cacheValid = false;
                            }
                        } else {
                            if (debug) {
                                Log.d("ChapterCacheTimeStamp",
                                        "Native content cache invalid. Timestamp expired. expireTime : " + expireTime);
                            }
                            cacheValid = false;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        cacheValid = false;
                    }
                }
            } else {
                cacheValid = false;
            }
            // On a miss the page is marked as requested, its text is fetched by range from the
            // content URL, and the request time is reported as a CDN stat.
            if (!cacheValid) {
                if (DEBUG) {
                    Log.d("ChapterCacheTimeStamp", "Native content cache invalid. Get content from CDN");
                }
                String cdnServer = page.getContentUrl();
                long requestStart = System.currentTimeMillis();
                page.markRequested();
                content = NovelUtils.fetchRangeText(cdnServer, page.range);
                ReaderStatsLogger.reportStat("request_return", "cdn", "" + (System.currentTimeMillis() - requestStart),
                        StringUtils3.toGidString(novelId, ""), cid);
                useNativeCache = false;
            } else {
                if (DEBUG) {
                    Log.d("ChapterCacheTimeStamp", "Native content cache valid. Use native cache");
                }
                // With a valid cache no text is sent, and the data JSON carries use_native_cache
                // true instead.
                content = "";
                useNativeCache = true;
            }
        }
        String chapterId = chapter.adId;
        // Sanitized text gets a trailing CRLF. Empty content, as on the native-cache path, is
        // passed through unchanged.
        if (!TextUtils.isEmpty(content)) {
            content = NovelUtility.sanitizeContent(content);
            if (!TextUtils.isEmpty(content) && !content.endsWith("\r\n")) {
                content = StringUtils3.ensureSuffix(content, "\r\n");
            }
        }
        // Without a non-blank title nothing is sent and the method returns false.
        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(title.trim())) {
            String data;
            try {
                JSONObject object = new JSONObject();
                object.put("use_native_cache", useNativeCache);
                object.put("cid", cid);
                object.put("status_code", String.valueOf(page.getStatus()));
                data = object.toString();
            } catch (JSONException e) {
                e.printStackTrace();
                data = "";
            }
            AdInfo4 result = new AdInfo4(chapter.adId, title, content, data);
            result.adId = chapterId;
            boolean ready;
            // When a catalog refresh is requested, the page's need-pay info must yield at least
            // one catalog entry, which is attached as adConfig. Otherwise the result is not
            // delivered and false is returned.
            if (refreshCatalog) {
                OfflineConfig catalogInfo = page.getNeedPayInfo();
                if (catalogInfo != null) {
                    if (DEBUG) {
                        Log.d(TAG, StringUtils3.builderOf("onOnlineResourceRefreshing onSuccess catalogInfo: ")
                                .append(catalogInfo.toString()).toString());
                    }
                    List<ChapterItem> items = catalogInfo.getItems();
                    if (items != null && items.size() > 0) {
                        // The rebuilt catalog is labelled with the book's directory id. Null items
                        // are skipped, and each other item keeps its version and content type.
                        AdConfig4 catalog = new AdConfig4(directoryId, catalogInfo.isOptimized(), null);
                        for (ChapterItem item : items) {
                            if (item != null) {
                                if (DEBUG) {
                                    Log.d(TAG, StringUtils3.builderOf("catalog item: ").append(item.toString()).toString());
                                }
                                AdSlotInfo slot = new AdSlotInfo(item.getTitle(), item.getSubtitle(), item.getName(), 1);
                                slot.version = item.getVersion();
                                slot.type = item.getContentType();
                                catalog.add(slot);
                            }
                        }
                        if (catalog.size() > 0) {
                            result.adConfig = catalog;
                            ready = true;
                        } else {
                            ready = false;
                        }
                    } else {
                        ready = false;
                    }
                } else {
                    ready = false;
                }
            } else {
                ready = true;
            }
            if (ready) {
                ReaderManager manager = ReaderManager.getInstance(context);
                Object[] args = {result};
                ResultWaiter listener = manager.chapterListener;
                if (listener != null) {
                    listener.complete(gid, 0, args);
                }
                // After delivery a CDN page refreshes its timestamp file with the current time,
                // the page's expireTime multiplied by 1000, and the token's MD5. For example,
                // expireTime 600 stores 600000, which keeps the cache valid for ten minutes.
                if (page.isCdn()) {
                    long expireSeconds = page.expireTime;
                    String token = page.getContent();
                    try {
                        String tokenValue = md5Hex(token);
                        long now = System.currentTimeMillis();
                        JSONObject object = new JSONObject();
                        object.put("cache_save_time", now);
                        object.put("cache_expire_time", expireSeconds * 1000L);
                        object.put("token_value", tokenValue);
                        timeStampString = object.toString();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    boolean debug = DEBUG;
                    if (debug) {
                        StringUtils3.logPair("putTimeStampFile. timeStampString : ", timeStampString,
                                "ChapterCacheTimeStamp");
                    }
                    // An empty string means the JSON could not be built. The old timestamp file is
                    // deleted, so an outdated entry can no longer pass the validity check.
                    if (TextUtils.isEmpty(timeStampString)) {
                        String path = StringUtils3.appendParts(
                                StringUtils3.builderOf(Paths.getFileName(Paths.cacheDirectory(), cacheKey)),
                                File.separator, "timestamp");
                        File file = new File(path);
                        if (file.exists()) {
                            file.delete();
                        }
                        if (debug) {
                            Log.d("ChapterCacheTimeStamp", "putTimeStampFile fail : timeStampString is empty");
                        }
                    } else {
                        try {
                            // The cache directory is created if it is missing. The file is opened
                            // without append, so each write replaces the previous timestamp.
                            String fileName = Paths.getFileName(Paths.cacheDirectory(), cacheKey);
                            File dir = new File(fileName);
                            if (!dir.exists()) {
                                dir.mkdirs();
                            }
                            String path = fileName + File.separator + "timestamp";
                            FileWriter writer = new FileWriter(path, false);
                            try {
                                writer.write(timeStampString);
                                writer.flush();
                            } finally {
                                writer.close();
                            }
                        } catch (FileNotFoundException e) {
                            if (DEBUG) {
                                Log.d("ChapterCacheTimeStamp", "putTimeStampFile fail : FileNotFoundException");
                            }
                        } catch (IOException e) {
                            if (DEBUG) {
                                Log.d("ChapterCacheTimeStamp", "putTimeStampFile fail : IOException");
                            }
                        }
                    }
                }
                LogUtil.debug("ReaderStart", "s2-5 content notifyLoadDataFinished");
                return true;
            }
        }
        return false;
    }

    /**
     * A null item or an empty title gives an empty string; any other title is returned trimmed.
     */
    public final String getMenuTitle(MenuItem3 item) {
        if (item != null) {
            String title = item.title;
            if (!TextUtils.isEmpty(title)) {
                return title.trim();
            }
        }
        return "";
    }

    /**
     * Same rule as getMenuTitle, applied to the subtitle.
     */
    public final String getMenuSubtitle(MenuItem3 item) {
        if (item != null) {
            String subtitle = item.subtitle;
            if (!TextUtils.isEmpty(subtitle)) {
                return subtitle.trim();
            }
        }
        return "";
    }

    /**
     * Static forwarder to the instance method.
     */
    public static String menuTitleOf(DataServiceCallbackImpl impl, MenuItem3 item) {
        return impl.getMenuTitle(item);
    }

    /**
     * loadCatalogFromServer reads this to decide whether to preload the first chapter.
     */
    public static AdConfig4 getCurrentCatalog() {
        return currentCatalog;
    }

    /**
     * Builds the result for a chapter that needs payment. The data JSON carries the autobuy
     * switch, buy and bonus info, book id and chapter id, and the content is whatever chapter text
     * is available locally or from the CDN.
     */
    public static AdInfo4 buildPayChapter(String cid, ChapterInfo page, long novelId, String chapterCid) {
        String data;
        try {
            JSONObject object = new JSONObject();
            object.put("show_autobuy_setting", page.showAutobuySetting);
            object.put("buy_info", page.buyInfo);
            object.put("bonus_info", page.sevenDaysFreeInfo);
            object.put("gid", novelId);
            object.put("cid", chapterCid);
            data = object.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            data = "";
        }
        String cached;
        String content;
        boolean fetched;
        // Inline pages are sanitized and normalized. For CDN pages the token is the key into
        // ChapterCache, and a hit is used as stored, only normalized.
        if (!page.isCdn()) {
            cached = NovelUtility.sanitizeContent(page.getContent());
            content = normalizeNewlines(cached);
            fetched = false;
        } else {
            cached = ChapterCache.read(page.getContent());
            if (TextUtils.isEmpty(cached)) {
                String cdnServer = page.getContentUrl();
                page.markRequested();
                content = NovelUtils.fetchRangeText(cdnServer, page.range);
                fetched = true;
            } else {
                content = normalizeNewlines(cached);
                fetched = false;
            }
        }
        if (fetched) {
            // keep only a short preview of freshly fetched content and cache it
            String sanitized = NovelUtility.sanitizeContent(content);
            // For example, 1000 fetched characters keep the first 240 after sanitizing, and then
            // each run of newlines becomes one CRLF before the text is stored under the token.
            content = normalizeNewlines(sanitized.length() > 240 ? sanitized.substring(0, 240) : sanitized);
            ChapterCache.write(page.getContent(), content);
        }
        String title = page.getTitle();
        return new AdInfo4(cid, title, content, data);
    }

    /**
     * Static accessor for the instance's application context.
     */
    public static Context contextOf(DataServiceCallbackImpl impl) {
        return impl.context;
    }

    /**
     * Static forwarder to handleChapterContent with the same arguments.
     */
    public static boolean handleChapterContentOf(DataServiceCallbackImpl impl, BookInfo book, ChapterInfo page,
            AdInfo4 chapter, long novelId, boolean refreshCatalog, long gid) {
        return impl.handleChapterContent(book, page, chapter, novelId, refreshCatalog, gid);
    }

    public static boolean passFlag(boolean flag) {
        return flag;
    }

    public static String menuSubtitleOf(DataServiceCallbackImpl impl, MenuItem3 item) {
        return impl.getMenuSubtitle(item);
    }

    /**
     * Sets the instance's pay-tip flag and returns the new value.
     */
    public static boolean setShowPayTip(DataServiceCallbackImpl impl, boolean show) {
        impl.showPayTip = show;
        return show;
    }

    /**
     * The reader's chapter event (NovelCoreReaderManagerCallbackImpl.onChapterEvent): the book
     * and chapter now read, with the event's index. The chapter becomes the current one the
     * loader's fast path recognises.
     */
    public static void notifyChapterEvent(Object context, String gid, String cid, int index) {
        // A null or empty cid keeps the previous current chapter.
        if (!TextUtils.isEmpty(cid)) {
            currentCid = cid;
        }
    }

    public static String getCurrentCid() {
        return currentCid;
    }

    /**
     * Replaces the shared catalog that notifyCatalogLoadFinished2 reports, and returns it so that
     * the caller can use the value in the same expression.
     */
    public static AdConfig4 setCatalog(AdConfig4 catalog) {
        currentCatalog = catalog;
        return catalog;
    }
}
