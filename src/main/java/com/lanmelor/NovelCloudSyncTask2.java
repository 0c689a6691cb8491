/*
 * Syncs the local novel shelf with a cloud endpoint. The constructor snapshots every download
 * record into upload entries, and buildParams serialises them with a need_preset flag into one
 * "data" form parameter. createParser returns the task itself, so the same object also handles the
 * reply. parseResponse reads preset books from novel.shoubaishelfsync.preset and turns each entry
 * of the request's dataList into an OnlineBookInfo inside a ShelfData. Times are kept in
 * milliseconds locally and in seconds on the wire.
 */
package com.lanmelor;

import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NovelCloudSyncTask2 extends NetworkTask<ShelfData> implements ApiRequest{

    /**
     * Upload entries taken once at construction, with records that converted to null left out;
     * buildParams reads only this list, so later shelf changes are not sent by this task.
     */
    public final List<BookInfo3> items;

    /**
     * Sent to the server as need_preset, 1 for true and 0 for false.
     */
    public boolean needPreset = false;

    public NovelCloudSyncTask2(boolean needPreset) {
        super("shoubaishelfsync",DialogIds.shelfSyncId);
        AppEnvironment.getContext();
        List<OnlineBookInfo> books = SearchBoxDownloadDao.getInstance().getAllDownloads();
        List<BookInfo3> newBooks = new ArrayList<>();
        for (OnlineBookInfo info : books) {
            BookInfo3 bookInfo = toSyncBookInfo(info);
            if (bookInfo != null) {
                newBooks.add(bookInfo);
            }
        }
        this.items = newBooks;
        this.needPreset = needPreset;
    }

    /**
     * Maps a download record to its upload form. currentChapter holds either a plain chapter name
     * or a JSON web-params string; for JSON, the name comes from its hijack_current_chapter_title
     * key.
     */
    private static BookInfo3 toSyncBookInfo(OnlineBookInfo info) {
        if (info == null) {
            return null;
        }
        BookInfo3 bookInfo = new BookInfo3();
        bookInfo.id = String.valueOf(info.gid);
        bookInfo.localChapterId = info.localChapterId;
        String currentChapter = info.currentChapter;
        if (TextUtils.isEmpty(currentChapter)) {
            // An empty or null currentChapter is copied through unchanged as the chapter name.
            bookInfo.lastReadChapterName = currentChapter;
        } else {
            try {
                bookInfo.coverUrl = currentChapter;
                JSONObject params = new JSONObject(currentChapter);
                String lastReadChapterName = params.optString("hijack_current_chapter_title", "");
                if (!TextUtils.isEmpty(lastReadChapterName)) {
                    bookInfo.lastReadChapterName = lastReadChapterName;
                } else {
                    bookInfo.lastReadChapterName = "";
                }
            } catch (JSONException e) {
                // Text that is not JSON is treated as a plain chapter name.
                LogUtil.dumpStackTrace("NovelSchemeCloudSyncTask");
                bookInfo.lastReadChapterName = currentChapter;
            }
        }

        bookInfo.description = info.shouldShowNew + "";
        // Milliseconds become whole seconds by integer division, e.g. 5500 ms gives 5.
        bookInfo.lastReadTime = info.lastReadTimeMs / 1000;
        bookInfo.chapterProgress = info.chapterProgress + "";
        // The operate status travels in the title field; buildParams sends getTitle() as
        // operate_status.
        bookInfo.title = info.operateStatus;
        bookInfo.operateTime = info.operateTimeMs / 1000;
        // The status derived from rpsKey is what buildParams sends as last_read_chapter_index.
        bookInfo.status = NovelShelfSync.getChapterStatus(info.rpsKey);
        return bookInfo;
    }

    /**
     * Returning this makes the task its own parser for the response.
     */
    @Override
    public ApiRequest<ShelfData> createParser() {
        return this;
    }

    @Override
    public Object parseResponse(HttpResponse4 response, SignInInfo request) {
        if (response != null && request != null) {
            ShelfData o = new ShelfData();

            List<OnlineBookInfo> presetBooks = new ArrayList<>();

            // Presets are read whether or not dataList is present, and presetBooks is set only
            // when the preset array exists.
            JSONObject json = response.json;
            if (json != null) {
                JSONObject novelInfo = json.optJSONObject("novel");
                if (novelInfo != null) {
                    JSONObject syncInfo = novelInfo.optJSONObject("shoubaishelfsync");
                    if (syncInfo != null) {
                        JSONArray array = syncInfo.optJSONArray("preset");
                        if (array != null) {
                            for (int i = 0; i < array.length(); i++) {
                                try {
                                    // An element that is not a JSON object, or fails to parse, is
                                    // logged and skipped without stopping the loop.
                                    JSONObject bookJSon = (JSONObject) array.get(i);
                                    OnlineBookInfo info = StatsReporter2.parseBookInfoFromJson(bookJSon);
                                    presetBooks.add(info);
                                } catch (Exception e) {
                                    LogUtil.logException(e);
                                }
                            }

                            o.presetBooks = presetBooks;
                        }
                    }
                }
            }

            List<JSONObject> dataList = request.dataList;
            if (dataList != null) {
                // Code 0 with an empty list means the cloud shelf is empty, so local download
                // records are marked dirty and cleared asynchronously, and no ShelfData is
                // returned.
                if (response.code == 0 && dataList.size() == 0) {
                    AppEnvironment.getContext();
                    final List<OnlineBookInfo> bookInfos = BookQueries.loadBooks();

                    final SearchBoxDownloadDao dao = SearchBoxDownloadDao.getInstance();
                    dao.dirty = true;
                    dao.executeAsync(new DownloadRecordCleaner(dao), null);

                    if (bookInfos.size() > 0) {

                        final Set<Long> gids = new HashSet<>();
                        for (OnlineBookInfo info : bookInfos) {
                            gids.add(info.gid);
                        }

                    }
                    return null;
                }

                List<OnlineBookInfo> books = new ArrayList<>();
                // One OnlineBookInfo per entry. The object is added even if parsing throws
                // partway, keeping whatever fields were set before the failure.
                for (JSONObject data : dataList) {
                    LogUtil.info("NovelCloudSync", "NovelCloudSyncTask: parse novel from sync" + data.toString());

                    OnlineBookInfo bookInfo = new OnlineBookInfo();
                    try {
                        long bookId = NovelUtility.parseLongSafe(data.optString("gid"));
                        String author = data.optString("author");
                        String chapter = data.optString("book_new_chapter_name");
                        long date = NovelUtility.parseLongSafe(data.optString("book_update_time"));
                        String title = data.optString("bookname");
                        // content_type defaults to 1; a missing key yields "" from optString,
                        // which makes parseInt throw and keeps the default.
                        int type = 1;
                        try {
                            type = Integer.parseInt(data.optString("content_type"));
                        } catch (Exception e) {
                            LogUtil.warn("NovelSchemeCloudSyncTask", "parse cloud contentType error" + e.getMessage());
                        }
                        String bookType = data.optString("book_type");
                        String id = bookId + "";
                        // The book type is stored in shared preferences, keyed by the gid string.
                        NovelSharedPrefHelper.putBookType(id, bookType);
                        String imgUrl = data.optString("cover_url");
                        String currentChapterId = data.optString("last_read_chapter_id");
                        String currentChapterName = data.optString("last_read_chapter_name");
                        long currentChapterTime = NovelUtility.parseLongSafe(data.optString("last_read_time"));
                        // -1 marks a progress the server did not send or that failed to parse.
                        float readProgress = -1.0f;
                        try {
                            readProgress = Float.parseFloat(data.optString("chapter_progress"));
                        } catch (Exception e) {
                            LogUtil.warn("NovelSchemeCloudSyncTask", "parse cloud readProgress error" + e.getMessage());
                        }
                        int shouldShowNew = 0;
                        try {
                            shouldShowNew = Integer.parseInt(data.optString("should_show_new"));
                        } catch (Exception e) {
                            LogUtil.warn("NovelSchemeCloudSyncTask", "parse cloud shouldShowNew error" + e.getMessage());
                        }
                        String operateStatus = data.optString("operate_status");
                        long operateTime = data.optLong("operate_time");
                        // The deadline arrives in seconds and is stored in milliseconds, e.g. 1200
                        // becomes 1200000. A missing or zero value is recorded as -1.
                        long tempFreeTime = data.optLong("temp_free_deadline") * 1000;
                        if (tempFreeTime == 0) {
                            tempFreeTime = -1;
                        }
                        NovelShelfManager.getInstance().setDeadline(bookId, tempFreeTime);
                        long lastReadChapterIndex = data.optLong("last_read_chapter_index");
                        String rpsKey = NovelShelfSync.buildRpsKey(lastReadChapterIndex);
                        // When web_params is JSON, the chapter title and any non-empty chapter id
                        // are injected under hijack_ keys, and the whole string becomes
                        // currentChapter. This is the form toSyncBookInfo and buildParams read
                        // back; an empty or unparsable value falls back to the plain chapter name.
                        String webParams = data.optString("web_params", "");
                        if (!TextUtils.isEmpty(webParams)) {
                            try {
                                JSONObject params = new JSONObject(webParams);
                                params.put("hijack_current_chapter_title", currentChapterName);
                                if (!TextUtils.isEmpty(currentChapterId)) {
                                    params.put("hijack_chapter_id", currentChapterId);
                                }
                                webParams = params.toString();
                                bookInfo.currentChapter = webParams;
                            } catch (Exception e) {
                                bookInfo.currentChapter = currentChapterName;
                            }
                        } else {
                            bookInfo.currentChapter = currentChapterName;
                        }


                        bookInfo.gid = bookId;
                        bookInfo.author = author;
                        bookInfo.newChapterName = chapter;
                        bookInfo.updateTimeMs = date;
                        bookInfo.bookName = title;
                        bookInfo.contentType = type;
                        bookInfo.coverUrl = imgUrl;
                        // Server seconds become milliseconds, the inverse of the division in
                        // toSyncBookInfo.
                        bookInfo.lastReadTimeMs = currentChapterTime * 1000;
                        bookInfo.shouldShowNew = shouldShowNew;
                        // The device cuid is filled in locally and is not taken from the server
                        // entry.
                        bookInfo.cuid = (NovelUtility.getDeviceCuid());
                        bookInfo.operateStatus = operateStatus;
                        bookInfo.operateTimeMs = operateTime * 1000;
                        bookInfo.lastReadChapterId = currentChapterId;
                        bookInfo.chapterProgress = readProgress;
                        bookInfo.rpsKey = rpsKey;

                    } catch (Exception e) {
                        LogUtil.warn("NovelSchemeCloudSyncTask", "parse cloud sync data error" + e.getMessage());
                    }

                    if (DEBUG) {
                        Log.d("NovelSchemeCloudSyncTask", bookInfo.toString());
                    }
                    // Every book is stamped with the time of this response.
                    bookInfo.responseTime = response.responseTime;
                    books.add(bookInfo);
                }
                o.books = books;
                return o;
            }
        }
        return null;
    }

    @Override
    public List<KeyValuePair<?>> buildParams() {
        String data = "";
        List<KeyValuePair<?>> args = new ArrayList<>(1);

        JSONObject jsBody = new JSONObject();
        JSONArray array = new JSONArray();
        try {
            if (this.items != null && !this.items.isEmpty()) {
                for (BookInfo3 bookInfo : this.items) {
                    JSONObject o = new JSONObject();
                    o.put("gid", bookInfo.id);
                    // The local chapter id is sent first and is replaced when the web params carry
                    // a non-empty hijack_chapter_id.
                    o.put("last_read_chapter_id", bookInfo.localChapterId);

                    String webParams = bookInfo.getWebParams();
                    if (!TextUtils.isEmpty(webParams)) {
                        // A web-params string that is not JSON throws here, and the outer catch
                        // leaves the whole request body empty.
                        JSONObject params = new JSONObject(webParams);
                        String id = params.optString("hijack_chapter_id", "");
                        if (!TextUtils.isEmpty(id)) {
                            o.put("last_read_chapter_id", id);
                        }
                    }
                    o.put("last_read_chapter_name", bookInfo.lastReadChapterName);
                    o.put("last_read_chapter_index", bookInfo.status);
                    o.put("should_show_new", bookInfo.description);
                    o.put("last_read_time", bookInfo.lastReadTime);
                    o.put("chapter_progress", bookInfo.chapterProgress);
                    o.put("operate_status", bookInfo.getTitle());
                    o.put("operate_time", bookInfo.operateTime);
                    o.put("book_progress", bookInfo.bookProgress);
                    o.put("web_params", bookInfo.getWebParams());
                    long gid = NovelUtility.parseLongSafe(bookInfo.id);
                    // Each book's preset flag is looked up by its numeric gid in the shelf
                    // manager.
                    boolean isPreset = NovelShelfManager.getInstance().isPreset(gid);
                    o.put("is_preset", isPreset);
                    array.put(o);
                    LogUtil.info("NovelCloudSync", "NovelCloudSyncTask postdata- gid:" + bookInfo.id + " operate_status:" + bookInfo.getTitle() + " ispreset:" + isPreset);
                }
                jsBody.put("infos", array);
            } else {
                // Putting null removes the key in org.json, so with no items the body carries only
                // need_preset.
                jsBody.put("infos", null);
            }

            jsBody.put("need_preset", needPreset ? 1 : 0);
            data = jsBody.toString();

        } catch (JSONException e) {
            e.printStackTrace();
        }

        args.add(new KeyValuePair<String>("data", data));
        return args;
    }
}
