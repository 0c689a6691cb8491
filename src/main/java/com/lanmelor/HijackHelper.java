/*
 * Static helpers for opening a web-sourced book from the shelf. getExtraString reads a named field
 * from a book's JSON chapter string. startHijackFromShelf parses the shelf entry's extra JSON,
 * clears state left by a different book, builds book and chapter records, loads the catalog, then
 * stores the current query and sends the request.
 */
package com.lanmelor;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import app.ad.model2.BookInfo;
import app.ad.model2.ReaderManager;

public abstract class HijackHelper {
    public static String TAG = "NovelPiratedUtility";
    /**
     * Shared query suffix written by setSourceParam; it stays null until setSourceParam is first
     * called with 0 or 1.
     */
    public static String sourceParam ;

    public static String getExtraString(OnlineBookInfo onlineBookInfo, String name) {
        if (onlineBookInfo == null || TextUtils.isEmpty(name)) {
            return "";
        }

        // currentChapter is parsed as JSON, e.g. {"title":"Ch 1"} with name title returns Ch 1; a
        // missing key returns empty.
        String extraStrRes = onlineBookInfo.currentChapter;
        if (TextUtils.isEmpty(extraStrRes)) {
            return "";
        }

        try {
            JSONObject extra = new JSONObject(extraStrRes);
            return extra.optString(name, "");
        } catch (JSONException ignore) {
            LogUtil.dumpStackTrace(TAG);
        }

        return "";
    }

    public static void setSourceParam(int source) {
        switch (source) {
            case 0:
                sourceParam = "&source=shelf";
                break;
            case 1:
                sourceParam = "&source=hijack";
                break;
            // Other values keep the previous suffix.
            default:
                break;
        }
    }

    public static void startHijackFromShelf(long bookId, String bookName, String coverWapUrl, String extra, String coverPic) {

        // Without a cover page URL or extra JSON the call only logs and returns.
        if (TextUtils.isEmpty(coverWapUrl) || TextUtils.isEmpty(extra)) {
            LogUtil.error("startHijackBookFromShelf execute error");
            return;
        }

        CatalogRepository readerData = CatalogRepository.instance;

        BookInfo payInfo = readerData.currentQuery;
        // Ids are compared as strings: a current query for "42" and bookId 7 ("7") differ, so the
        // old hijack state, callback and finish_bdreader config are cleared.
        if (payInfo != null
                && !TextUtils.isEmpty(payInfo.bookId)
                && !payInfo.bookId.equals(bookId + "")) {
            JsBridge.getInstance().clearHijackState();
            JsBridge.getInstance().setHijackCallback(null);
            ReaderManager.getInstance(AppEnvironment.getContext()).putReaderConfig("finish_bdreader", null);
        }

        NovelJsBridge.lastEventTime = 0L;

        try {
            JSONObject extraJson = new JSONObject(extra);
            String chapterId = extraJson.optString("hijack_chapter_id", "");
            String chapterTitle = extraJson.optString("hijack_current_chapter_title", "");

            String jsParam = extraJson.optString("hijack_jsparam", "");
            String websiteUrl = extraJson.optString("hijack_website_url", "");

            NovelEventLogger.setEntrySource("shelf");

            // Produces {"slog":{"page":...}}, handed to BookInfo as a string.
            JSONObject extrainfo = new JSONObject();
            JSONObject slog = new JSONObject();
            slog.put("page", NovelEventLogger.getFromSource());

            extrainfo.put("slog", slog);

            BookInfo bookInfo = new BookInfo(bookId + "", bookName, 2, "1",
                    chapterId, -1, null, coverPic, coverWapUrl, "", websiteUrl,
                    "", jsParam, extrainfo.toString());

            // The single chapter id from extra fills chapter id, cid and item id.
            ChapterItem chapterItem = new ChapterItem();
            chapterItem.setType("1");
            chapterItem.setChapterId(chapterId);

            chapterItem.setTitle(chapterTitle);
            chapterItem.setCid(chapterId);
            chapterItem.setItemId(chapterId);

            chapterItem.setSourceTag("");
            chapterItem.setLabel("");
            chapterItem.setExtra("");
            chapterItem.setRemark("");

            readerData.loadCatalogFromWebSite(
                    NovelUtility.parseBookId(bookInfo.bookId),
                    bookInfo,
                    chapterItem
            );

            // These run only after the catalog load, so a JSONException earlier leaves the
            // previous query and suffix untouched.
            setSourceParam(0);
            readerData.currentQuery = bookInfo;

            bookInfo.mChapterTitle = NovelUtility.getChapterTitle(bookId);
            SdkManager.getInstance().sendRequest(AppEnvironment.getContext(), bookInfo, false);
        } catch (JSONException ignore) {
            LogUtil.dumpStackTrace(TAG);
        }
    }
}
