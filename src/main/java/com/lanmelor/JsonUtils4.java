/*
 * Lenient helpers for org.json: parsing falls back to a caller-supplied default, and merging
 * copies elements or keys from one structure into another.
 */
package com.lanmelor;

import android.text.TextUtils;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils4 {
    public static JSONArray parseArray(String json, JSONArray defValue) {
        if (TextUtils.isEmpty(json)) {
            return defValue;
        }
        try {
            // A JSONException is swallowed, so malformed text returns defValue unchanged, just as
            // null or empty input does.
            defValue = new JSONArray(json);
        }
        catch (JSONException ignored) {
            // Ignored
        }
        return defValue;
    }

    public static JSONObject parseObject(String json, JSONObject defValue) {
        if (TextUtils.isEmpty(json)) {
            return defValue;
        }
        try {
            defValue = new JSONObject(json);
        }
        catch (JSONException e) {
            // Unlike parseArray, a failure here prints its stack trace before returning the
            // default.
            e.printStackTrace();
        }
        return defValue;
    }

    public static void appendArray(JSONArray jsonArray, JSONArray src) {
        if (src != null && src.length() > 0) {
            if (jsonArray == null) {
                jsonArray = new JSONArray();
            }
            for (int i = 0; i < src.length(); i++) {
                // opt gives null only for a missing slot; JSONObject.NULL entries are not null and
                // are copied.
                Object obj = src.opt(i);
                if (obj != null) {
                    jsonArray.put(obj);
                }
            }
        }
    }

    public static void copyAll(JSONObject src, JSONObject dest) {
        if (src != null && dest != null) {
            Iterator<String> it = src.keys();
            while (it.hasNext()) {
                String key = it.next();
                try {
                    // Existing keys in dest are overwritten with src's values, and a failed put
                    // skips only that key.
                    dest.put(key, src.opt(key));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
