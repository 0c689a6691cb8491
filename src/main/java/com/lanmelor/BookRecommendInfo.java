/*
 * Holds one recommended book built from a JSON object. fromJson copies the scalar fields with
 * org.json opt defaults and gathers the string entries of the pics array. toString renders every
 * field.
 */
package com.lanmelor;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BookRecommendInfo {
    public long gid;
    public String bookName;
    public String author;
    public String coverImg;
    public String category;
    /**
     * Null unless the JSON had a pics array with at least one entry. When set, it holds only the
     * entries that were strings.
     */
    public List<String> pics;
    public String title;//推荐标题

    public BookRecommendInfo() {
    }

    public static BookRecommendInfo fromJson(JSONObject jsonObject) {
        // A null input yields null rather than an empty instance.
        if(jsonObject == null) {
            return null;
        }

        BookRecommendInfo result = new BookRecommendInfo();
        // Missing keys fall back to the opt defaults: 0 for the id and empty strings for the text
        // fields.
        result.gid = jsonObject.optLong("");
        result.bookName = jsonObject.optString("book_name");
        result.author = jsonObject.optString("author");
        result.coverImg = jsonObject.optString("cover_img");
        result.category = jsonObject.optString("category");
        result.title = jsonObject.optString("title");
        final JSONArray picsJsonArray = jsonObject.optJSONArray("pics");
        if (picsJsonArray != null && picsJsonArray.length() > 0){
            int len = picsJsonArray.length();
            List<String> temp = new ArrayList<>(len);
            for (int i = 0; i < len; i++) {
                try {
                    Object item = picsJsonArray.get(i);
                    // Non-string entries are skipped, so pics can be shorter than the array. For
                    // example, ["a.jpg", 3, "b.jpg"] gives two entries.
                    if (item instanceof String){
                        temp.add((String) item);
                    }
                } catch (JSONException e) {
                    // Indexes stay within len, so this catch only logs and moves on to the next
                    // entry.
                    e.printStackTrace();
                }
            }
            result.pics = temp;
        }
        return result;
    }

    @Override
    public String toString() {
        // pics prints as null when the JSON had no usable pics array.
        return "NovelRecommendBookInfo{" +
                "gid=" + gid +
                ", bookName='" + bookName + '\'' +
                ", author='" + author + '\'' +
                ", coverImg='" + coverImg + '\'' +
                ", category='" + category + '\'' +
                ", pics=" + pics +
                ", title='" + title + '\'' +
                '}';
    }
}
