/*
 * Builds and sends two reader statistics events: a per-chapter page view built from a
 * colon-separated chapter string, and a reader show event for a book. Both read the current
 * BookInfo from CatalogRepository and the fields of DefaultsHolder.companion. Both switch to
 * alternate source and category values when that book is marked hijacked. Per-chapter permission
 * text is looked up in permissionMap, which resetMap clears. lastReaderPvCid remembers the last
 * reported chapter so that repeat views are dropped for signed-in users. The shared object is
 * reached through getInstance.
 */
package com.lanmelor;

import android.text.TextUtils;

import app.ad.model2.BookInfo;
import app.ad.model2.ReaderManager;

import com.baidu.searchbox.story.NovelCoreReaderManagerCallbackImpl;

import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 帮助类
 */
public class ReaderPvTracker {

    /**
     * Volatile so that the double-checked creation in getInstance publishes a fully built object
     * to other threads.
     */
    public static volatile ReaderPvTracker instance = null;

    /**
     * Chapter id of the last page view that passed the duplicate check. It starts empty, so before
     * the first send only a report whose chapter id is also empty can match it.
     */
    public  String lastReaderPvCid = "";
    /**
     * Maps a chapter id to the permission value reported for that chapter. A non-empty entry takes
     * priority over the auto-buy text from the download DAO.
     */
    public ConcurrentHashMap<String, String> permissionMap = new ConcurrentHashMap<>();

    /**
     * Expects at least three colon-separated fields: chapter id, free flag and offline flag. For
     * example, "c12:1:0" gives cid c12, free_chapter and online, while "c12:0:1" gives
     * paid_chapter and offline. Empty input or fewer than three fields sends nothing.
     */
    public void reportReaderPv(String chapterInfo) {
        if (TextUtils.isEmpty(chapterInfo) || chapterInfo.split(":").length < 3) {
            return;
        }
        String[] params = chapterInfo.split(":");
        long session = NovelUtility.getSessionId();
        String cid = params[0];
        // The duplicate check applies only when signed in. Signed-out users get an event on every
        // call, and lastReaderPvCid is still updated below.
        if (NovelUtility.isSignedIn() && TextUtils.equals(lastReaderPvCid, cid)) {
            LogUtil.debug("NovelReaderPvUtils", "return ! duplicate cid pv in vertical mode cid = " + cid + ", mLastReaderPvCid = " + lastReaderPvCid);
            return;
        }
        lastReaderPvCid = cid;
        String isFreeChapter = "free_chapter";
        // Any value other than exactly "1" counts as paid, including an empty flag.
        if (!TextUtils.equals(params[1], "1")) {
            isFreeChapter =  "paid_chapter";
        }
        String isOfflineReading = "online";
        if (TextUtils.equals(params[2], "1")) {
            isOfflineReading = "offline";
        }
        String type = isFreeChapter;

        BookInfo mCurrentBook = CatalogRepository.instance.currentQuery;
        HashMap<String, String> extra = new HashMap<>();
        boolean hijackFlag = mCurrentBook != null && mCurrentBook.hijacked;
        // A hijacked book with no bookId gets a key built from its name and author. Every other
        // case reports the session id as bookid.
        String bookId = hijackFlag && TextUtils.isEmpty(mCurrentBook.bookId)
                ? new NovelCoreReaderManagerCallbackImpl(AppEnvironment.getContext()).buildPiratedKey(mCurrentBook.bookName, mCurrentBook.authorName)
                : String.valueOf(session);
        extra.put("bookid", bookId);
        extra.put("source", NovelEventLogger.getFromSource());
        // The slog value is derived from the bookid stored just above, so this put must come after
        // it.
        extra.put("slog", NovelEventLogger.getPageValue(extra.get("bookid")));

        ItemState viewStateDefaults = DefaultsHolder.companion;
        extra.put("membership", viewStateDefaults.label);

        String ext = null;
        // A stored permission wins. An empty string in the map counts as missing and falls through
        // to the auto-buy text.
        if(permissionMap != null && !TextUtils.isEmpty(cid) && permissionMap.get(cid) != null){
            LogUtil.debug("NovelReaderPvUtils", "getPermSourceByCid cid = " + cid + ", permission = " + permissionMap.get(cid));
            ext = permissionMap.get(cid);
        }

        if(TextUtils.isEmpty(ext)){
            ext = SearchBoxDownloadDao.getInstance().getAutoBuyText(session);
        }
        String permissionValue = ext;

        // A hijacked book overrides whatever permission was found with a fixed value, and the page
        // category below switches for the same condition.
        if (mCurrentBook != null && mCurrentBook.hijacked) {
            permissionValue = "aladdin_zhuanma";
        }

        String pageCategory = "novel";
        if (mCurrentBook != null && mCurrentBook.hijacked) {
            pageCategory = "novel_hijack";
        }
        if (!TextUtils.isEmpty(NovelUtility.getTraceLog())) {
            extra.put("trace_log", NovelUtility.getTraceLog());
        }
        String chapterName = ReaderManager.getInstance(AppEnvironment.getContext()).getChapterTitle();
        if (!TextUtils.isEmpty(chapterName)) {
            // The cid key carries the chapter title from ReaderManager, not the chapter id parsed
            // above, and is left out when the title is empty.
            extra.put("cid", chapterName);
        }

        if (mCurrentBook != null) {
            if (!TextUtils.isEmpty(mCurrentBook.bookName)) {
                extra.put("bookname", mCurrentBook.bookName);
            }

            String author = "";
            // A hijacked book takes its author straight from BookInfo, while other books parse it
            // from the extraInfo JSON. A parse error leaves author empty, so the key is skipped.
            if (mCurrentBook.hijacked) {
                if (!TextUtils.isEmpty(mCurrentBook.authorName)) {
                    author = mCurrentBook.authorName;
                }
            } else {
                String extInfo = mCurrentBook.extraInfo;
                if (!TextUtils.isEmpty(extInfo)) {
                    try {
                        JSONObject jsonObject = new JSONObject(extInfo);
                        author = jsonObject.optString("author", "");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            if (!TextUtils.isEmpty(author)) {
                extra.put("author", author);
            }

            ItemState viewStateDefaultss = DefaultsHolder.companion;
            // position is sent as is_vip, and count is added as vip_type only when position equals
            // 1. In this method both are read only when a current book exists.
            int isVip = viewStateDefaultss.position;
            extra.put("is_vip", String.valueOf(isVip));
            if (isVip == 1) {
                int vipType = viewStateDefaultss.count;
                extra.put("vip_type", String.valueOf(vipType));
            }
        }
        NovelEventLogger.getFromSource();
        // Arguments go in this order: event id, online/offline, free/paid, permission, page
        // category, the secondary source and the extra map.
        StatsReporter2.sendStatEvent(
                "856",
                isOfflineReading, type,
                permissionValue,
                pageCategory,
                EventTracker.secondarySource,
                extra);
    }

    /**
     * Empty source values fall back to "novel". For a hijacked book the source, category and page
     * name are replaced, and the passed bookId is replaced by a name-and-author key if the book
     * has no bookId.
     */
    public void reportReaderShow(String bookId) {
        HashMap<String, String> extra = new HashMap<String, String>();

        String source = NovelEventLogger.getFromSource();
        String pageCategory = TextUtils.isEmpty(source) ? "novel" : source;
        String secondarySource = EventTracker.secondarySource;
        String sourceValue = TextUtils.isEmpty(secondarySource) ? "novel" : secondarySource;
        String pageName = "reader";

        BookInfo mCurrentBook = CatalogRepository.instance.currentQuery;
        if (mCurrentBook != null && mCurrentBook.hijacked) {
            if (TextUtils.isEmpty(mCurrentBook.bookId)) {
                bookId = new NovelCoreReaderManagerCallbackImpl(AppEnvironment.getContext()).buildPiratedKey(mCurrentBook.bookName, mCurrentBook.authorName);
            }
            sourceValue = "aladdin_zhuanma";
            pageCategory = "novel_hijack";
            pageName = "encodereader";
        }

        extra.put("bookid", bookId);
        // Unlike reportReaderPv, the membership and VIP fields are sent whether or not a current
        // book exists.
        ItemState viewStateDefaults = DefaultsHolder.companion;
        extra.put("membership", viewStateDefaults.label);
        int isVip = viewStateDefaults.position;
        extra.put("is_vip", String.valueOf(isVip));
        if (isVip == 1) {
            int vipType = viewStateDefaults.count;
            extra.put("vip_type", String.valueOf(vipType));
        }
        StatsReporter2.sendStatEvent("933", "show", pageName, "", pageCategory, sourceValue, extra);
    }


    /**
     * 获取实例
     */
    public static ReaderPvTracker getInstance() {
        // The unsynchronized check skips the lock once the object exists. The second check inside
        // the lock stops two threads that both saw null from each creating an object.
        if (instance == null) {
            synchronized (ReaderPvTracker.class) {
                if (instance == null) {
                    instance = new ReaderPvTracker();
                }
            }
        }
        return instance;
    }

    /**
     * Drops all per-chapter permission values, so later page views fall back to the auto-buy text.
     */
    public void resetMap(){
        LogUtil.debug("NovelReaderPvUtils", "resetMap");
        if(permissionMap != null){
            permissionMap.clear();
        }
    }
    public static ReaderPvTracker cachedInstance;
    public static void reset() {
    }

    public static void reportShow(String arg0) {
    }
}
