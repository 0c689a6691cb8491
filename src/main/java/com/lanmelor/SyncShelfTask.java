/*
 * Network task named syncshelf that sends the local shelf to the server and parses what comes
 * back. buildParams packs the books into one JSON string under the data parameter. createParser
 * returns the task itself as the parser. parseResponse builds a ShelfGetResult from the preset
 * books in the answer and from the book objects carried by the sign-in context.
 */
package com.lanmelor;

import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SyncShelfTask extends NetworkTask<ShelfGetResult> implements ApiRequest {

    /**
     * Null or empty means the whole shelf is to be deleted (delall).
     */
    public final List<ShelfItem> items;
    public boolean needPreset;
    public String fromAction;

    public SyncShelfTask(List<ShelfItem> items, boolean needPreset, String action) {
        super("syncshelf", DialogIds.requestConfig);
        this.items = items;
        this.needPreset = needPreset;
        this.fromAction = action;
    }

    @Override
    public List<KeyValuePair<?>> buildParams() {
        // Only one parameter, data, is ever sent; if building the JSON fails, it carries an empty
        // string.
        List<KeyValuePair<?>> result = new ArrayList<>(1);

        String content = "";
        try {
            JSONObject data = new JSONObject();

            if (this.items == null || this.items.isEmpty()) {  // 删除所有
                data.put("delall", 1);
            } else {
                StringBuilder builder = new StringBuilder();

                JSONObject progressObj = new JSONObject();
                for (ShelfItem item: this.items) {
                    // Items without a title are skipped, since the title serves as the book id and
                    // the progress key.
                    if (TextUtils.isEmpty(item.title)) continue;
                    String bookId = item.title;

                    // Ids are joined with underscores: books 11 and 12 give "11_12" once the
                    // trailing underscore is removed below.
                    builder.append(bookId).append('_');
                    JSONArray progress = new JSONArray();
                    // Each book maps to a pair of kind and progress.
                    progress.put(item.kind);

                    String progressStr = "0";
                    // Progress is the text between the first colon and the first underscore of
                    // readPosition: "c:42_7" gives "42".
                    if (!TextUtils.isEmpty(item.readPosition)) {
                        int startIndex = item.readPosition.indexOf(":") + 1;
                        int endIndex = item.readPosition.indexOf("_");
                        // A missing colon or underscore, or an underscore before the colon, keeps
                        // "0".
                        if (startIndex > 0 && endIndex >= 0 && startIndex <= endIndex) {
                            progressStr = item.readPosition.substring(startIndex, endIndex);
                            try {
                                // The parse only validates; the string itself is sent, so "042"
                                // stays "042", and a non-integer falls back to "0".
                                Integer.parseInt(progressStr); // 判断是否为数字
                            } catch (NumberFormatException e) {
                                progressStr = "0";
                            }
                        }
                    }
                    progress.put(progressStr);
                    progressObj.put(bookId, progress);
                }
                // Guards the case where every item lacked a title, which leaves gids empty.
                if (builder.length() > 0) {
                    builder.deleteCharAt(builder.length() - 1); // 清除最后一个 _
                }
                data.put("gids", builder.toString());
                data.put("progress", progressObj);
            }

            // These flags are added in both branches, so a delete-all request can still ask for
            // presets.
            if (needPreset) {
                data.put("need_preset", true);
            }

            if (!TextUtils.isEmpty(fromAction)) {
                data.put("fromaction", fromAction);
            }
            content = data.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        result.add(new KeyValuePair<>("data", content));
        return result;
    }

    @Override
    public ApiRequest<ShelfGetResult> createParser() {
        return this;
    }

    @Override
    public Object parseResponse(HttpResponse4 httpResponse, SignInInfo context) {
        // Both the response and the context are required; if either is null, there is no result.
        if (httpResponse == null || context == null) {
            return null;
        }

        ShelfGetResult result = new ShelfGetResult();
        List<DownloadInfo> listResult = new ArrayList<>();
        JSONObject jsonObject = httpResponse.json;
        if (jsonObject != null) {
            JSONObject novel = jsonObject.optJSONObject("novel");
            if (novel != null) {
                JSONObject syncShelf = novel.optJSONObject("syncshelf");
                if (syncShelf != null) {
                    JSONArray presetList = syncShelf.optJSONArray("preset");
                    if (presetList != null) {
                        for (int i = 0; i < presetList.length(); i++) {
                            // A preset entry that fails to parse is logged and skipped without
                            // stopping the rest.
                            try {
                                listResult.add(StatsReporter2.parseBookInfoFromJson((JSONObject) presetList.get(i)));
                            } catch (Exception e) {
                                Logger2.logException(e);
                            }
                        }
                        // presetList stays unset when the answer has no preset array; an empty
                        // array gives an empty list.
                        result.presetList = listResult;
                    }
                }
            }
        }

        // The book objects come from the context, not from this response, and each is stamped with
        // this response's time.
        List<JSONObject> objects = context.dataList;
        if (objects != null) {
            List<DownloadInfo> details = new ArrayList<>();  // 存储从服务器拉到的具体信息列表
            for (JSONObject object : objects) {  // 对于每一项，set responseTime
                DownloadInfo info = StatsReporter2.parseBookInfoFromJson(object);
                // Objects the parser turns into null are dropped.
                if (info != null) {
                    if (DEBUG) {
                        Log.d("NovelFollowTask", info.toString());
                    }
                    info.responseTime = httpResponse.responseTime;
                    details.add(info);
                }
            }
            result.syncList = details;
            // Without a context data list, the whole result, presets included, is discarded and
            // null is returned.
            return result;
        } else {
            return null;
        }
    }
}
