/*
 * Holds recommendation settings parsed from a JSON "welfare" object: an activity entry, a book
 * entry, user status and a shelf flag. fromJson builds an instance, or returns null when that
 * object is missing or unreadable. equals compares all four fields.
 */
package com.lanmelor;

import android.text.TextUtils;

import java.util.Objects;

import org.json.JSONObject;

public class RecommendConfig {

    /**
     * Returns null for null input, a missing "welfare" key, or any caught exception, such as
     * "welfare" holding a non-object. Each sub-object is set only when its key holds a JSON
     * object; otherwise that field stays null.
     */
    public static RecommendConfig fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        try {
            if (json.has("welfare")) {
                JSONObject welfare = json.getJSONObject("welfare");
                if (welfare == null) {
                    return null;
                }
                RecommendConfig config = new RecommendConfig();
                if (welfare.has("actData") && !welfare.isNull("actData")) {
                    JSONObject item = welfare.optJSONObject("actData");
                    if (item != null) {
                        // Keys map as user_text to id, user_command to name, user_type to url and
                        // pic to type. Missing keys give empty strings from optString.
                        BookKey act = new BookKey();
                        act.id = item.optString("user_text");
                        act.name = item.optString("user_command");
                        act.url = item.optString("user_type");
                        act.type = item.optString("pic");
                        config.actData = act;
                    }
                }
                if (welfare.has("bookData") && !welfare.isNull("bookData")) {
                    JSONObject item = welfare.optJSONObject("bookData");
                    if (item != null) {
                        // Here user_text goes to bookId, user_command to source, user_type to
                        // chapterId, title to category, book_id to title and coverImage to extra.
                        BookDetailKey book = new BookDetailKey();
                        book.bookId = item.optString("user_text");
                        book.source = item.optString("user_command");
                        book.chapterId = item.optString("user_type");
                        book.category = item.optString("title");
                        book.title = item.optString("book_id");
                        book.extra = item.optString("coverImage");
                        config.bookData = book;
                    }
                }
                if (welfare.has("userRelatedData") && !welfare.isNull("userRelatedData")) {
                    JSONObject item = welfare.optJSONObject("userRelatedData");
                    if (item != null) {
                        UserRelatedData user = new UserRelatedData();
                        String optString = item.optString("is_sign");
                        boolean signed = false;
                        // Any non-empty value other than "0" counts as signed. "1" gives true,
                        // while "0", an empty string or a missing key give false.
                        if (!TextUtils.isEmpty(optString) && !optString.equalsIgnoreCase("0")) {
                            signed = true;
                        }
                        user.signed = signed;
                        user.firstInfoTime = item.optString("firstInfoTime");
                        user.firstInfoSuffix = item.optString("firstInfoSuffix");
                        user.secondInfo = item.optString("secondInfo");
                        user.buttonText = item.optString("button_text");
                        user.welfareType = item.optString("welfareType");
                        user.welfareCommand = item.optString("welfare_command");
                        config.userRelatedData = user;
                    }
                }
                // optInt yields 0 when the key is missing or not numeric.
                config.hasShelfSquare = welfare.optInt("hasShelfSquare");
                return config;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public BookKey actData;
    public BookDetailKey bookData;
    public int hasShelfSquare;
    public UserRelatedData userRelatedData;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Exact class comparison means a subclass instance never equals a RecommendConfig.
        if (obj == null || RecommendConfig.class != obj.getClass()) {
            return false;
        }
        RecommendConfig other = (RecommendConfig) obj;
        return this.hasShelfSquare == other.hasShelfSquare
                && Objects.equals(this.actData, other.actData)
                && Objects.equals(this.bookData, other.bookData)
                && Objects.equals(this.userRelatedData, other.userRelatedData);
    }

    /**
     * Returns actData's name, which fromJson fills from user_command, or an empty string when
     * actData is absent.
     */
    public String getActCommand() {
        BookKey data = this.actData;
        return data != null ? data.name : "";
    }
}
