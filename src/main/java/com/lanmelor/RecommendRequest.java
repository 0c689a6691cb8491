/*
 * Network task that asks for a page of four recommended books in a category and parses the reply
 * into RecommendItem objects. The constructor serialises the request into a JSON string;
 * buildParams sends it as the single "data" parameter. createParser hands back this same object,
 * so parseResponse turns novel.recommend.data into items. The frequency and show-count settings
 * from the recommend block are copied into every item.
 */
package com.lanmelor;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.base.core.recommend.feed.data.model.RecommendItem;

public class RecommendRequest extends NovelBaseTask<List<RecommendItem>> implements ApiRequest {
    public String requestBody;

    /**
     * If building the JSON fails, the error is logged and the body stays an empty string.
     */
    public RecommendRequest(String categoryCode, int page) {
        super("recommend", DialogIds.divider2Id);
        String jsonStr = "";
        try {
            JSONObject json = new JSONObject();
            json.put("count", 4);
            json.put("gid", categoryCode);
            json.put("page", page);
            json.put("from", "tts-console");
            jsonStr = json.toString();
        } catch (Exception e) {
            LogUtil.logException(e);
        }
        this.requestBody = jsonStr;
    }

    @Override
    public Object parseResponse(HttpResponse4 response, SignInInfo uuid) {
        if (response == null || uuid == null || response.json == null) {
            return null;
        }

        List<RecommendItem> items = new ArrayList<>();
        try {
            JSONObject json = response.json;
            JSONObject novel = json.optJSONObject("novel");
            if (novel == null) {
                return items;
            }
            JSONObject recommend = novel.optJSONObject("recommend");
            if (recommend == null) {
                return items;
            }
            int frequency = recommend.optInt("frequencyChapter", 3);
            int eachShowNum = recommend.optInt("eachShowNum", 1);
            JSONArray data = recommend.optJSONArray("data");
            // When "data" is absent this throws, and the outer catch logs it and returns the empty
            // list.
            if (data.length() <= 0) {
                return items;
            }
            int count = data.length();
            for (int i = 0; i < count; i++) {
                // An element that is not an object throws, and the outer catch then returns only
                // the items added before it.
                JSONObject book = data.getJSONObject(i);
                if (book == null) {
                    continue;
                }
                RecommendItem item = new RecommendItem();
                item.frequency = frequency;
                item.eachShowNum = eachShowNum;
                item.gid = book.optString("gid", "");
                item.bookId = book.optString("book_id", "");
                item.title = book.optString("title", "");
                item.author = book.optString("author", "");
                book.optString("status", "");
                item.coverImage = book.optString("coverImage", "");
                item.recommendWords = book.optString("recommendwords", "");
                book.optString("save_content", "");
                // "category" is a string holding a JSON array. Empty entries are dropped, so
                // ["a",""] yields [a]; a parse failure is logged and leaves the item with an empty
                // list.
                String categoryJson = book.optString("category", "");
                List<String> categories = new ArrayList<>();
                if (!TextUtils.isEmpty(categoryJson)) {
                    try {
                        JSONArray categoryArray = new JSONArray(categoryJson);
                        if (categoryArray.length() > 0) {
                            int catCount = categoryArray.length();
                            for (int j = 0; j < catCount; j++) {
                                String ext = categoryArray.optString(j);
                                if (!TextUtils.isEmpty(ext)) {
                                    categories.add(ext);
                                }
                            }
                        }
                    } catch (Exception e) {
                        LogUtil.logException(e);
                    }
                }
                item.categories = categories;
                items.add(item);
            }
        } catch (Exception e) {
            LogUtil.logException(e);
        }
        return items;
    }

    @Override
    public List<KeyValuePair<?>> buildParams() {
        List<KeyValuePair<?>> params = new ArrayList<>(1);
        params.add(new KeyValuePair<>("data", this.requestBody));
        return params;
    }
    
    @Override
    public ApiRequest<List<RecommendItem>> createParser() {
        return this;
    }
}
