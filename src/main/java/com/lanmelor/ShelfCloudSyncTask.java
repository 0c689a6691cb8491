/*
 * Builds the request for a bookshelf cloud sync. Each book is flattened into a BookInfo3 record,
 * and buildParams turns the records into one JSON string sent as the single "data" parameter. The
 * constructors fill the records from one book, a list of books or every stored download, and they
 * set fromAction. needPreset stays false unless a caller sets it before buildParams runs.
 * Responses are not parsed: the task is its own parser, and parseResponse returns an empty string.
 */
package com.lanmelor;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShelfCloudSyncTask extends NetworkTask<String> implements ApiRequest {
    public final List<BookInfo3> shelfItems;
    public boolean needPreset = false;
    public String fromAction = "";

    /**
     * A null book gives null, and every constructor skips a null result, so the record list holds
     * only non-null entries.
     */
    public static BookInfo3 toShelfItem(OnlineBookInfo provider, boolean includeProgress) {
        if (provider == null) {
            return null;
        } else {
            BookInfo3 item = new BookInfo3();
            item.id = String.valueOf(provider.gid);
            item.localChapterId = provider.localChapterId;
            String chapterInfo = provider.currentChapter;
            if (!TextUtils.isEmpty(chapterInfo)) {
                try {
                    // The raw chapter string is stored in coverUrl before parsing, so it is kept
                    // even when it is not JSON.
                    item.coverUrl = chapterInfo;
                    chapterInfo = new JSONObject(chapterInfo).optString("hijack_current_chapter_title", "");
                    if (!TextUtils.isEmpty(chapterInfo)) {
                        item.lastReadChapterName = chapterInfo;
                    } else {
                        item.lastReadChapterName = "";
                    }
                } catch (JSONException e) {
                    // If the string is not JSON, the JSONObject constructor throws before
                    // chapterInfo is reassigned, so the raw string becomes the chapter name.
                    LogUtil.dumpStackTrace("NovelCloudSyncTask");
                    item.lastReadChapterName = chapterInfo;
                }
            } else {
                // An empty or null chapter string is stored as it is.
                item.lastReadChapterName = chapterInfo;
            }

            StringBuilder builder = new StringBuilder();
            // Appending to an empty builder yields the value's string form, so true becomes
            // "true".
            builder.append(provider.shouldShowNew);
            builder.append("");
            item.description = builder.toString();
            // Millisecond times are sent in whole seconds, and integer division drops the rest, so
            // 1999 ms becomes 1.
            item.lastReadTime = provider.lastReadTimeMs / 1000L;
            builder = new StringBuilder();
            builder.append(provider.chapterProgress);
            builder.append("");
            item.chapterProgress = builder.toString();
            item.title = provider.operateStatus;
            item.operateTime = provider.operateTimeMs / 1000L;
            // Book progress is assigned only when it is requested.
            if (includeProgress) {
                builder = new StringBuilder();
                builder.append(provider.progress);
                builder.append("");
                item.bookProgress = builder.toString();
            }

            item.status = NovelShelfSync.getChapterStatus(provider.rpsKey);
            return item;
        }
    }

    @Override
    public List<KeyValuePair<?>> buildParams() {
        String data = "";
        // A raw list type is used here, and it ends up holding exactly one KeyValuePair.
        List params = new ArrayList(1);
        JSONObject request = new JSONObject();
        JSONArray infos = new JSONArray();

        try {
            if (this.shelfItems != null && !this.shelfItems.isEmpty()) {
                Iterator<BookInfo3> iterator = this.shelfItems.iterator();

                while (iterator.hasNext()) {
                    BookInfo3 item = iterator.next();
                    JSONObject info = new JSONObject();
                    info.put("gid", item.id);
                    info.put("last_read_chapter_id", item.localChapterId);
                    String webParams = item.getWebParams();
                    if (!TextUtils.isEmpty(webParams)) {
                        try {
                            // A non-empty hijack_chapter_id in the web params replaces the local
                            // chapter id, while unparsable params leave the local id in place.
                            String hijackChapterId = (new JSONObject(webParams)).optString("hijack_chapter_id", "");
                            if (!TextUtils.isEmpty(hijackChapterId)) {
                                info.put("last_read_chapter_id", hijackChapterId);
                            }
                        } catch (Exception e) {
                            // malformed web params keep the original chapter id
                        }
                    }

                    info.put("last_read_chapter_name", item.lastReadChapterName);
                    info.put("last_read_chapter_index", item.status);
                    info.put("should_show_new", item.description);
                    info.put("last_read_time", item.lastReadTime);
                    info.put("chapter_progress", item.chapterProgress);
                    info.put("operate_status", item.getTitle());
                    info.put("operate_time", item.operateTime);
                    info.put("book_progress", item.bookProgress);
                    info.put("web_params", item.getWebParams());
                    long gid = NovelUtility.toGid(item.id);
                    boolean isPreset = false;

                    // If the preset lookup fails, the error is logged and the book is sent as not
                    // preset.
                    try {
                        isPreset = NovelShelfManager.getInstance().isPreset(gid);
                    } catch (Exception e) {
                        LogUtil.error("NovelCloudSync", e.getMessage());
                        e.printStackTrace();
                    }

                    info.put("is_preset", isPreset);
                    infos.put(info);
                    StringBuilder message = new StringBuilder();
                    message.append("NovelCloudSyncTask postdata- gid:");
                    message.append(item.id);
                    message.append(" operate_status:");
                    message.append(item.getTitle());
                    message.append(" ispreset:");
                    message.append(isPreset);
                    LogUtil.info("NovelCloudSync", message.toString());
                }
                request.put("infos", infos);
            } else {
                // Putting null removes the key in org.json, so an empty shelf sends no "infos"
                // entry at all.
                request.put("infos", (Object) null);
            }

            int needPresetFlag;
            // The boolean is sent as the integer 1 or 0.
            if (this.needPreset) {
                needPresetFlag = 1;
            } else {
                needPresetFlag = 0;
            }

            request.put("need_preset", needPresetFlag);
            if (!TextUtils.isEmpty(this.fromAction)) {
                request.put("fromaction", this.fromAction);
            }

            request.put("nodataset", true);

            try {
                // data is assigned only here. If any earlier exception occurs, or an
                // OutOfMemoryError is thrown while serializing, an empty "data" value is still
                // sent.
                data = request.toString();
            } catch (OutOfMemoryError e) {
                System.gc();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        params.add(new KeyValuePair("data", data));
        return params;
    }

    @Override
    public Object parseResponse(HttpResponse4 response, SignInInfo info) {
        return "";
    }

    @Override
    public ApiRequest<String> createParser() {
        return this;
    }

    /**
     * The single-book form includes book progress.
     */
    public ShelfCloudSyncTask(LocalBook book, String fromAction) {
        super("shelfcloudsync", DialogIds.shelfSyncId);
        List<BookInfo3> items = new ArrayList<>();
        BookInfo3 item = toShelfItem(book, true);
        if (item != null) {
            items.add(item);
        }
        this.shelfItems = items;
        this.fromAction = fromAction;
    }

    /**
     * The list form leaves book progress out.
     */
    public ShelfCloudSyncTask(List<LocalBook> books, String fromAction) {
        super("shelfcloudsync", DialogIds.shelfSyncId);
        List<BookInfo3> items = new ArrayList<>();
        for (LocalBook book : books) {
            BookInfo3 item = toShelfItem(book, false);
            if (item != null) {
                items.add(item);
            }
        }
        this.shelfItems = items;
        this.fromAction = fromAction;
    }

    /**
     * Loads every download from SearchBoxDownloadDao, leaves book progress out, and uses the
     * argument as fromAction.
     */
    public ShelfCloudSyncTask(String range) {
        super("shelfcloudsync", DialogIds.shelfSyncId);
        AppEnvironment.getContext();
        SearchBoxDownloadDao dao = SearchBoxDownloadDao.getInstance();
        ArrayList<OnlineBookInfo> allBooks = dao.getAllDownloads();
        List<BookInfo3> items = new ArrayList<>();
        for (OnlineBookInfo book : allBooks) {
            BookInfo3 item = toShelfItem(book, false);
            if (item != null) {
                items.add(item);
            }
        }
        this.shelfItems = items;
        this.fromAction = range;
    }

    /**
     * includeProgress decides whether each record carries book progress.
     */
    public ShelfCloudSyncTask(List<LocalBook> books, String fromAction, boolean includeProgress) {
        super("shelfcloudsync", DialogIds.shelfSyncId);
        List<BookInfo3> items = new ArrayList<>();
        for (LocalBook book : books) {
            BookInfo3 item = toShelfItem(book, includeProgress);
            if (item != null) {
                items.add(item);
            }
        }
        this.shelfItems = items;
        this.fromAction = fromAction;
    }
}
