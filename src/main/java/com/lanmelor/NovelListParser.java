/*
 * Turns a JSON response's novel.data array into a list of BookRecommendInfo objects. It returns
 * null when data, novel or a non-empty array is absent.
 */
package com.lanmelor;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class NovelListParser implements JsonParser {

    @Override
    public Object parse(JSONObject data) {
        if (data == null) {
            return null;
        }

        JSONObject novelObj = data.optJSONObject("novel");
        if (novelObj == null) {
            return null;
        }
        JSONArray array = novelObj.optJSONArray("data");
        if (array == null || array.length() <= 0) {
            return null;
        }

        final int length = array.length();
        List<BookRecommendInfo> dataList = new ArrayList<>(length);
        for (int i = 0; i < length; i++) {
            try {
                // Elements that are not JSON objects, or that fromJson rejects, are skipped. A
                // JSONException is printed and the loop moves on, so the result may be an empty
                // list.
                Object obj = array.get(i);
                if (obj instanceof JSONObject) {
                    BookRecommendInfo r = BookRecommendInfo.fromJson((JSONObject) obj);
                    if (r != null) {
                        dataList.add(r);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return dataList;
    }

}
