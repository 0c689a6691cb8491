/*
 * Builds the "shelfget" request and parses its reply into a ShelfData. buildParams sends one
 * "data" parameter, a JSON object with the preset flag, the stored server sync time and an
 * optional action. parseResponse reads the "novel.shelfget" object for VIP and pay pop-up data,
 * preset books and deleted ids. While doing so it writes the pop-up position, a dialog counter
 * reset and the new sync time into the "NOVEL_SP_BOOK_SHELF" preferences, and a later buildParams
 * call sends that sync time back. It then turns each entry of signInInfo.dataList into an
 * OnlineBookInfo, saving per-book deadlines and types along the way.
 */
package com.lanmelor;

import android.text.TextUtils;
import android.util.LongSparseArray;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.novel.shelf.sync.economic.popup.model.EconomicData;

/**
 * Acts as both the network task and its own response parser, since createParser hands back this
 * instance.
 */
public class NovelShelfGetTask extends NetworkTask<ShelfData> implements ApiRequest {

    /**
     * Sent as need_preset 1 when true and 0 when false.
     */
    public boolean needPreset;
    /**
     * Sent as "fromaction" only when it is non-empty, so null or "" leaves the key out.
     */
    public String fromAction;
    /**
     * When true, lastsynctime is sent as an empty string instead of the stored server time stamp;
     * set only in the constructor.
     */
    public final boolean ignoreSyncTime;

    /**
     * The shelf list itself comes from signInInfo.dataList, not from httpResponse.json;
     * httpResponse supplies the shelfget extras and responseTime. The result is null when either
     * argument is null, and also when dataList is null even though the shelfget JSON was parsed,
     * in which case the preference writes below have already happened.
     */
    @Override
    public Object parseResponse(HttpResponse4 httpResponse, SignInInfo signInInfo) {
        if(httpResponse == null) {
            return null;
        }

        if (signInInfo == null) {
            return null;
        }
        ShelfData rsp = new ShelfData();

        if (httpResponse.json != null) {
            JSONObject root = httpResponse.json;
            if (root != null) {
                JSONObject novelObj = root.optJSONObject("novel");
                if (novelObj != null) {
                    JSONObject shelfObj = novelObj.optJSONObject("shelfget");
                    if (shelfObj != null) {
                        EconomicData economicData = new EconomicData();
                        // A missing field defaults to -1, so only an explicit 1 marks the user as
                        // VIP.
                        int isVip = shelfObj.optInt("isVip", -1);
                        economicData.isVip = isVip == 1;

                        // 弹窗开关
                        JSONObject payPopUpConfObj = shelfObj.optJSONObject("payPopUpConf");
                        if (payPopUpConfObj != null) {
                            String isCleanY = payPopUpConfObj.optString("isCleanY", "");
                            // Empty or "0" clears the flag and "1" sets it, while any other value
                            // leaves isCleanY at the default from EconomicData.
                            if (TextUtils.isEmpty(isCleanY) || "0".equalsIgnoreCase(isCleanY)) {
                                economicData.isCleanY = false;
                            } else if ("1".equalsIgnoreCase(isCleanY)) {
                                economicData.isCleanY = true;
                            }
                            // The pop-up position goes into the shelf preferences rather than into
                            // EconomicData.
                            int x = NovelUtility.parseIntSafe(payPopUpConfObj.optString("x", ""));
                            int y = NovelUtility.parseIntSafe(payPopUpConfObj.optString("y", ""));
                            SharedPrefs prefs = SharedPrefs.getPrefs("NOVEL_SP_BOOK_SHELF");
                            if (prefs != null) {
                                prefs.putInt(NovelShelfUtils.getEconomicXKey(), x);
                                prefs.putInt(NovelShelfUtils.getEconomicYKey(), y);
                            }
                            // A clean flag of 1 resets the stored shelf dialog counter to 0, which
                            // happens only when payPopUpConf is present.
                            if (economicData.isCleanY && prefs != null) {
                                prefs.putInt(NovelShelfUtils.getShelfDialogTimesKey(), 0);
                            }
                        }

                        JSONObject payPopUpObj = shelfObj.optJSONObject("payPopUp");
                        if (payPopUpObj != null) {
                            economicData.btnText = payPopUpObj.optString("btnText", "");
                            economicData.content = payPopUpObj.optString("content", "");
                            economicData.title = payPopUpObj.optString("title", "");
                            economicData.count = payPopUpObj.optInt("count", 0);
                            String vipCmd = payPopUpObj.optString("vipCmd");
                            // vipCmd is overwritten only by a non-empty value, so a missing
                            // command keeps EconomicData's default.
                            if (!TextUtils.isEmpty(vipCmd)) {
                                economicData.vipCmd = vipCmd;
                            }
                            JSONArray booksArray = payPopUpObj.optJSONArray("books");
                            if (booksArray != null) {
                                // Only the first three books are read, and their cover URLs fill
                                // coverUrl0, coverUrl1 and coverUrl2 by position. With five books,
                                // indexes 0 to 2 are used and the loop breaks at index 3.
                                for (int i = 0; i < booksArray.length(); i++) {
                                    if (i > 2) {
                                        break;
                                    }
                                    try {
                                        // An element that is not a JSON object throws
                                        // ClassCastException, which is logged, and that cover slot
                                        // stays unset.
                                        JSONObject bookJson = (JSONObject) booksArray.get(i);
                                        if (bookJson != null) {
                                            String coverUrl = null;
                                            if (i == 0) {
                                                coverUrl = bookJson.optString("cover_url");
                                                economicData.coverUrl0 = coverUrl;
                                            } else if (i == 1) {
                                                coverUrl = bookJson.optString("cover_url");
                                                economicData.coverUrl1 = coverUrl;
                                            } else if (i == 2) {
                                                coverUrl = bookJson.optString("cover_url");
                                                economicData.coverUrl2 = coverUrl;
                                            }
                                            bookJson.optString("gid");
                                        }
                                    } catch (Exception e) {
                                        LogUtil.logException(e);
                                    }
                                }
                            }
                            // The economic data is attached only when payPopUp exists. Otherwise
                            // it is set to null, so isVip and isCleanY parsed above are not
                            // returned, though the preference writes from payPopUpConf remain.
                            rsp.economicData = economicData;
                        } else {
                            rsp.economicData = null;
                        }

                        // The stored synctime is what buildParams later sends as lastsynctime. An
                        // empty value keeps the previously stored time.
                        String synctime = shelfObj.optString("synctime");
                        if (!TextUtils.isEmpty(synctime)) {
                            // 存储本次同步时间戳
                            SharedPrefs prefs = SharedPrefs.getPrefs("NOVEL_SP_BOOK_SHELF");
                            prefs.putString(NovelShelfUtils.getShelfServerTimeStampKey(), synctime);
                        }

                        // Kept as a string, which is empty when the field is missing.
                        rsp.totalCount = shelfObj.optString("totalCount");

                        JSONArray presetArr = shelfObj.optJSONArray("preset");
                        if (presetArr != null) {
                            // AdUtils.parseBookInfo fills deadlines and bookTypes as it parses
                            // each preset book. Elements that fail are logged and skipped, so
                            // presets can be shorter than the array.
                            List<OnlineBookInfo> presets = new ArrayList<>();
                            LongSparseArray<String> bookTypes = new LongSparseArray<>();
                            LongSparseArray<Long> deadlines = new LongSparseArray<>();
                            for (int i = 0; i < presetArr.length(); i++) {
                                try {
                                    JSONObject bookJson = (JSONObject) presetArr.get(i);
                                    OnlineBookInfo bookInfo = AdUtils.parseBookInfo(bookJson, deadlines, bookTypes);
                                    presets.add(bookInfo);
                                } catch (Exception e) {
                                    LogUtil.logException(e);
                                }
                            }
                            // Preset deadlines and types are saved before presetBooks is set, and
                            // only when the preset array exists.
                            NovelShelfManager.getInstance().updateDeadlines(deadlines);
                            NovelSharedPrefHelper.saveBookTypes(bookTypes);
                            rsp.presetBooks = presets;
                        }

                        JSONArray deletedArr = shelfObj.optJSONArray("delete_gids");
                        if (deletedArr != null) {
                            List<String> deletedIds = new ArrayList<>();
                            for (int i = 0; i < deletedArr.length(); i++) {
                                try {
                                    // Each element must be a string; anything else throws, is
                                    // logged and is skipped. The parsed id is stored back in
                                    // decimal form, so the list holds normalised ids.
                                    String idstr = (String) deletedArr.get(i);
                                    long id = NovelUtils4.parseBookId(idstr);
                                    deletedIds.add(String.valueOf(id));
                                } catch (Exception ignore) {
                                    LogUtil.logException(ignore);
                                }
                            }
                            rsp.deletedIds = deletedIds;
                        }
                    }
                }
            }
        }

        List<JSONObject> dataList = signInInfo.dataList;
        if (dataList != null) {
            List<OnlineBookInfo> books = new ArrayList<>();
            LongSparseArray<String> bookTypes = new LongSparseArray<>();
            LongSparseArray<Long> deadlines = new LongSparseArray<>();
            // The device id is read once and shared by every book built in the loop.
            String userUniqId = NovelUtility.getDeviceCuid();
            for (JSONObject bookJson : dataList) {
                // Null entries and entries whose parsing throws both leave bookInfo null, so they
                // are left out of books.
                OnlineBookInfo bookInfo = null;
                if (bookJson != null) {
                    try {
                        long gid = NovelUtils4.parseBookId(bookJson.optString("gid"));
                        String author = bookJson.optString("author");
                        String lastestChapterName = bookJson.optString("book_new_chapter_name");
                        long lastestChapterUpdateTime = NovelUtility.parseLongSafe(bookJson.optString("book_update_time"));
                        String title = bookJson.optString("bookname");
                        String originalInfoStatus = bookJson.optString("status");
                        String originalInfoChapterTotalCnt = bookJson.optString("chapter_count");
                        String originalInfoLatestChapterIdx = bookJson.optString("last_chapter_index");
                        // The default of 1 survives only if parseIntSafe throws, because any
                        // return value replaces it.
                        int contentType = 1;
                        try {
                            contentType = NovelUtility.parseIntSafe(bookJson.optString("content_type"));
                        } catch (Exception e) {

                        }
                        String coverUrl = bookJson.optString("cover_url");
                        String curChapterId = bookJson.optString("last_read_chapter_id");
                        String curChapterName = bookJson.optString("last_read_chapter_name");
                        long progressUpdateTime = NovelUtility.parseLongSafe(bookJson.optString("last_read_time"));

                        // Stays -1 only when parsing throws.
                        float progressPercent = -1.f;
                        try {
                            progressPercent = NovelUtility.parseFloatSafe(bookJson.optString("chapter_progress"));
                        } catch (Exception ignore) {

                        }
                        int contentFlag = 0;
                        try {
                            contentFlag = NovelUtility.parseIntSafe(bookJson.optString("should_show_new"));
                        } catch (Exception ignore) {

                        }

                        String operateStatus = bookJson.optString("operate_status");
                        // optLong returns 0 when the field is missing. Like last_read_time, the
                        // value is in seconds and is multiplied by 1000 when passed to the
                        // constructor.
                        long operate_time = bookJson.optLong("operate_time");
                        //后台时间戳 精确到秒
                        long temp_free_deadline = bookJson.optLong("temp_free_deadline") * 1000;
                        if (temp_free_deadline == 0) {
                            temp_free_deadline = -1;
                        }

                        long last_read_chapter_index = bookJson.optLong("last_read_chapter_index");

                        String web_params = bookJson.optString("web_params", "");

                        // The rps key depends only on the last read chapter index, and a missing
                        // index gives 0.
                        String rpsKey = NovelShelfSync.buildRpsKey(last_read_chapter_index);

                        //记录这本书的限时免费截止时间
                        deadlines.put(gid, temp_free_deadline);

                        String bookType = bookJson.optString("book_type");
                        bookTypes.put(gid, bookType);

                        // Defaults to 1 when absent and is passed as a string to buildStatusJson
                        // together with the raw status, chapter count and last chapter index.
                        int public_status = bookJson.optInt("public_status", 1);

                        bookInfo = new OnlineBookInfo(gid, author,
                                lastestChapterName, lastestChapterUpdateTime,
                                title, contentType, coverUrl,
                                progressUpdateTime * 1000, contentFlag, userUniqId,
                                operateStatus, operate_time * 1000, curChapterId,
                                progressPercent, rpsKey, NovelUtils.buildStatusJson(String.valueOf(public_status), originalInfoStatus, originalInfoChapterTotalCnt, originalInfoLatestChapterIdx));

                        // When web_params is valid JSON, currentChapter becomes that JSON with the
                        // chapter title and a non-empty chapter id added. A parse or put failure
                        // falls back to the plain chapter name.
                        if (!TextUtils.isEmpty(web_params)) {
                            try {
                                JSONObject webParamsJSON = new JSONObject(web_params);
                                try {
                                    webParamsJSON.put("hijack_current_chapter_title", curChapterName);
                                    if (!TextUtils.isEmpty(curChapterId)) {
                                        webParamsJSON.put("hijack_chapter_id", curChapterId);
                                    }
                                    String value = webParamsJSON.toString();
                                    bookInfo.currentChapter = value;
                                } catch (Exception ignore) {
                                    bookInfo.currentChapter = curChapterName;
                                }
                            } catch (Exception ignore) {
                                bookInfo.currentChapter = curChapterName;
                            }
                        } else {
                            // Without web_params, a "hijack" book gets no currentChapter, and
                            // every other type gets the chapter name.
                            if (!"hijack".equals(bookType)) {
                                bookInfo.currentChapter = curChapterName;
                            }
                        }
                        // A "hijack" book also gets lastReadChapterId whenever a chapter id was
                        // sent.
                        if ("hijack".equals(bookType)) {
                            if (!TextUtils.isEmpty(curChapterId)) {
                                bookInfo.lastReadChapterId = curChapterId;
                            }
                        }
                    } catch (Exception e) {
                        LogUtil.error("NovelCloudSyncTask", "parse get data error"+e.getMessage());
                        bookInfo = null;
                    }
                }
                if (bookInfo != null) {
                    // Each kept book is stamped with the time of this response.
                    bookInfo.responseTime = httpResponse.responseTime;
                    books.add(bookInfo);
                }
            }
            // These saves run separately from the preset ones, so a gid found in both lists is
            // written twice, with this list written last.
            NovelShelfManager.getInstance().updateDeadlines(deadlines);
            NovelSharedPrefHelper.saveBookTypes(bookTypes);
            rsp.books = books;
            return rsp;
        }
        return null;
    }

    @Override
    public List<KeyValuePair<?>> buildParams() {
        // Starts empty, so "data" is sent as "" when building the JSON throws or toString runs out
        // of memory.
        String dataJsonStr = "";
        List<KeyValuePair<?>> params = new ArrayList<>(1);
        JSONObject dataJson = new JSONObject();
        try {
            dataJson.put("need_preset", needPreset ? 1 : 0);
            // Sends back the time stamp that parseResponse stored from synctime, which is empty
            // before the first successful sync.
            dataJson.put("lastsynctime", ignoreSyncTime ? "" : (SharedPrefs.getPrefs("NOVEL_SP_BOOK_SHELF").getString(NovelShelfUtils.getShelfServerTimeStampKey(), "")));
            if (!TextUtils.isEmpty(fromAction)) {
                dataJson.put("fromaction", fromAction);
            }
            // Runs on every params build, before the JSON is serialised.
            AdUtils.refresh();
            try {
                dataJsonStr = dataJson.toString();
            } catch (OutOfMemoryError e) {
                System.gc();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The request always carries exactly one parameter, named "data".
        params.add(new KeyValuePair<>("data", dataJsonStr));
        return params;
    }

    @Override
    public ApiRequest<ShelfData> createParser() {
        // Returns the task itself, so the instance that built the request also parses its
        // response.
        return this;
    }

    public NovelShelfGetTask(boolean needPreset, String fromAction,boolean ignoreSyncTime) {
        // Registers the "shelfget" action with DialogIds.apiConfig. A null fromAction is allowed
        // and simply leaves that key out of the request.
        super("shelfget", DialogIds.apiConfig);
        this.needPreset = needPreset;
        this.ignoreSyncTime = ignoreSyncTime;
        this.fromAction = fromAction;
    }
}
