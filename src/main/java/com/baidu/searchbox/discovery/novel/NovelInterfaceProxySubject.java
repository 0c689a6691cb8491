/*
 * Carries out commands that arrive as JSON strings, using the context given to the constructor.
 * saveNovelFromJson builds a book from the JSON and keeps any stored reading type and position. It
 * saves a summary record, places the full BookInfo in SdkManager's pendingBookInfo and opens the
 * reader. getReadStatus turns stored progress into a read/follow/chapter JSON reply, falling back
 * to emptyResult. openNovelPage maps a page type code to an activity and starts it with the
 * request extras.
 */
package com.baidu.searchbox.discovery.novel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.ad.model2.ReaderManager;
import app.novel.download.BookInfo;

import com.lanmelor.BaseBookInfo;
import com.lanmelor.DownloadHelper2;
import com.lanmelor.LogUtil;
import com.lanmelor.NovelEventLogger;
import com.lanmelor.NovelUtility;
import com.lanmelor.OnlineBookInfo;
import com.lanmelor.SdkManager;
import com.lanmelor.SearchBoxDownloadDao;
import com.lanmelor.StatsReporter2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用于接收前端传递过来的指令, 并执行打开阅读器或小说页面等动作
 */

public class NovelInterfaceProxySubject {

    /**
     * Returns false on empty input, on a missing gid or name (getString throws, and the catch
     * below returns false) or on an id that is not positive; returns true only after the reader
     * has been asked to open the book.
     */
    public boolean saveNovelFromJson(String json) {
        if (TextUtils.isEmpty(json)) {
            return false;
        }
        final Context context = this.context;

        try {
            JSONObject jsonObject = new JSONObject(json);
            String gid = jsonObject.getString("gid");

            long bookId = NovelUtility.parseLongSafe(gid);
            if (bookId <= 0) {
                return false;
            }

            String name = jsonObject.getString("name");
            String author = jsonObject.optString("author");
            String url = jsonObject.optString("image");
            String newChapter = jsonObject.optString("newchapter");
            String novelSrc = jsonObject.optString("ctsrc");
            String itsrc = jsonObject.optString("cpsrc");
            String cid = jsonObject.optString("cid");
            // Only an exact 1 counts as the latest chapter; a missing key reads as 0, so the flag
            // is false.
            boolean lastChapter = jsonObject.optInt("islastchapter") == 1;//1 是最新章节 0非最新
            String srcInfo = jsonObject.optString("downloadinfo");
            // The card extra is taken from downloadinfo parsed as an intent URI; a parse failure
            // is logged and the book is still saved with an empty card value.
            String cardInfoEx = "";
            try {
                if (!TextUtils.isEmpty(srcInfo)) {
                    Intent intent = Intent.parseUri(srcInfo, 0);
                    cardInfoEx = intent.getStringExtra("card");
                }
            } catch (Exception e) {
                LogUtil.logException(e);
            }

            String mTempCid = jsonObject.optString("free");
            // Every value except "0" maps to "1", including a missing key (optString gives ""), so
            // "2" → "1" and "" → "1".
            String free = mTempCid.equals("0") ? "0" : "1";

            String slog = jsonObject.optString("slog");
            NovelEventLogger.putPageValue("" + bookId, slog);
            String query = jsonObject.optString("query");
            // The value defaults to "0" when the key is absent, so the parsed update time falls
            // back to zero.
            String updateTime = jsonObject.optString("updateTime", "0");
            NovelEventLogger.query = query;

            // optString never returns null, so this block always runs; unparsable slog text (for
            // example "") is caught and logged without stopping the save.
            if (slog != null) {
                try {
                    JSONObject slogObj = new JSONObject(slog);
                    String page = StatsReporter2.parsePageFromSlog(slog, "novel");
                    int flag = slogObj.optInt("flag", 0);
                    NovelEventLogger.setFromSource("novel");
                    NovelEventLogger.setQuery(page);
                    StatsReporter2.reportSlogPage(page, flag, gid);
                } catch (Exception e) {
                    LogUtil.logException(e);
                }
            }

            // If progress already exists, its type and read position carry over into the new
            // BookInfo; otherwise the type is 2 and the position null.
            OnlineBookInfo currentProgress = SearchBoxDownloadDao.getInstance().getBookProgress(bookId);
            int type = 2;
            String pos = null;
            if (currentProgress != null) {
                type = currentProgress.type;
                pos = currentProgress.readPosition;
            }

            OnlineBookInfo bookInfo = new OnlineBookInfo();
            bookInfo.id = bookId;
            bookInfo.novelName = name;
            bookInfo.latestChapter = newChapter;
            bookInfo.novelSrc = itsrc;
            bookInfo.url = url;
            bookInfo.downloadInfo = srcInfo;

            // The summary record's cid field gets the free flag ("0" or "1"), while the chapter
            // cid from the JSON goes only into BookInfo.
            bookInfo.cid = free;
            SearchBoxDownloadDao.getInstance().saveBook(bookInfo);
            long ut = NovelUtility.parseLongSafe(updateTime);
            BookInfo book = new BookInfo(gid, name, type, free,  pos, cid,itsrc, cid, novelSrc, author, url, newChapter, ut);
            book.cardInfo = cardInfoEx;
            book.downloadInfo = srcInfo;
            book.isLastChapter = lastChapter;//是否最新章节
            book.json = book.toJson();
            book.slog = slog;
            // Order: save the summary record, set the pending book, notify listeners, then open
            // the reader with that same book.
            SdkManager.getInstance().pendingBookInfo = book;
            NovelUtility.notifyNovelChanged();
            ReaderManager.getInstance(context).openBookInFbReader(context, book, false);
            return true;
        } catch (JSONException e) {
            LogUtil.logException(e);
        }
        return false;
    }

    /**
     * 查询小说的阅读状态
     */
    public String getReadStatus(String json) {
        // Every early exit returns emptyResult, so the caller always gets a JSON string unless
        // building that default fails.
        if (TextUtils.isEmpty(json)) {
            return emptyResult();
        }

        try {
            JSONObject jsonObject = new JSONObject(json);
            String gid = jsonObject.getString("gid");
            String bookType = jsonObject.optString("book_type");

            // Rejects ids with a sign or other characters, so "-5" or "12a" give the empty result
            // before parsing.
            if (!TextUtils.isDigitsOnly(gid)) {
                return emptyResult();
            }

            long bookId = NovelUtility.parseLongSafe(gid);
            if (bookId <= 0) {
                return emptyResult();
            }

            OnlineBookInfo info = SearchBoxDownloadDao.getInstance().getBookProgress(bookId);
            if (info == null) {
                // Pirated books are preloaded even when no progress is stored, with an empty
                // chapter id.
                if ("pirated".equals(bookType)) {
                    DownloadHelper2.preload(gid, "");
                }
                return emptyResult();
            }
            JSONObject result = new JSONObject();
            int chapterIndex = -1;
            String curentChapter = info.currentChapter;
            String cid = info.currentCid;
            String readPos = info.readPosition;
            if (!TextUtils.isEmpty(readPos)) {
                // Example: "rps:12_345" → "12_345" → ["12", "345"] → chapterIndex 12; any other
                // shape leaves -1, and the chapterIndex key is left out.
                if (readPos.startsWith("rps:")) {
                    // 形如 "rps:<章节序号>_<...>"
                    String[] parts = readPos.substring(4).split("_");
                    if (parts != null && parts.length == 2) {
                        try {
                            chapterIndex = Integer.valueOf(parts[0]);
                        } catch (NumberFormatException e) {
                            LogUtil.logException(e);
                        }
                    }
                }
            }
            // Any progress of zero or more counts as read; here "read" is the number 1 or 0, while
            // emptyResult uses the string "0".
            boolean bRead = !(info.progress < 0.0F);
            // "follow" is "1" only for stored types 0 and 1.
            String bFollow = info.type != 1 && info.type != 0 ? "0" : "1";
            result.put("read", bRead ? 1 : 0);
            result.put("curentChapter", curentChapter);
            result.put("follow", bFollow);
            result.put("cid", cid);
            if (chapterIndex >= 0) {
                result.put("chapterIndex", chapterIndex);
            }
            if ("pirated".equals(bookType)) {
                // The preload uses the stored current chapter id.
                DownloadHelper2.preload(gid, cid);
            }
            return result.toString();
        } catch (JSONException e) {
            LogUtil.logException(e);
        }
        return emptyResult();
    }

    /**
     * Used both to open the reader and to start page activities.
     */
    public Context context;

    public NovelInterfaceProxySubject(Context ctx) {
        context = ctx;
    }

    /**
     * Default reply for unknown or unreadable books; if building it fails, the empty string is
     * returned.
     */
    public final String emptyResult() {
        String result = "";
        try {
            JSONObject r = new JSONObject();
            r.put("read", "0");
            r.put("follow", "0");
            r.put("curentChapter", "");
            result = r.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * url, method, args, title and needParams are required (getString throws and false is
     * returned); an empty url or an unknown pagetype also returns false without starting anything.
     */
    public boolean openNovelPage(String json) {
        if (TextUtils.isEmpty(json)) {
            return false;
        }
        try {
            JSONObject jsonObject = new JSONObject(json);
            String url = jsonObject.getString("url");
            if (TextUtils.isEmpty(url)) {
                return false;
            }
            String slidable = jsonObject.optString("slidable");
            String method = jsonObject.getString("method");
            String postData = jsonObject.getString("args");
            String title = jsonObject.getString("title");
            String needParams = jsonObject.getString("needParams");
            String pagetype = jsonObject.optString("pagetype");
            String slog = jsonObject.optString("slog");
            Intent intent = null;
            // Page types "0" to "3" select the secondary, detail, search result and special
            // activities.
            if (TextUtils.equals(pagetype, "0")) {
                intent = new Intent(context, DiscoveryNovelSecondActivity.class);
            } else if (TextUtils.equals(pagetype, "1")) {
                intent = new Intent(context, DiscoveryNovelDetailActivity.class);
            } else if (TextUtils.equals(pagetype, "2")) {
                intent = new Intent(context, DiscoveryNovelSearchResultActivity.class);
            } else if (TextUtils.equals(pagetype, "3")) {
                intent = new Intent(context, DiscoveryNovelSpecialActivity.class);
            } else {
                return false;
            }
            intent.putExtra("key_request_url", url);
            intent.putExtra("key_request_method", method);
            intent.putExtra("key_request_postdata", postData);
            intent.putExtra("key_novel_title", title);
            // Only the exact string "1" turns on parameter passing.
            intent.putExtra("key_need_params", TextUtils.equals(needParams, "1"));
            intent.putExtra("slidable", slidable);
            // optString never yields null, so a missing slog is passed as "".
            intent.putExtra("page",slog==null?"":slog);
            // Starting an activity from a non-activity context needs a new task.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            return true;
        } catch (JSONException e) {
            LogUtil.logException(e);
        }
        return false;
    }

}
