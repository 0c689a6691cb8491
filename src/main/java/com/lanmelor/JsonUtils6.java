/*
 * Wraps org.json reads and writes so a null object, an empty key or a missing key never throws.
 * Writes swallow JSONException after printing it; reads return the given default instead.
 */
package com.lanmelor;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtils6 {
    public static void putJsonValue(JSONObject jsonObj, String key, Object value) {
        // With a null object or an empty key, the value is silently not stored.
        if (jsonObj == null || ConvertUtils.isEmpty(key))
            return;
        try {
            jsonObj.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static String getJsonString(JSONObject jsonObj, String key, String defValue) {
        // The has check returns the default for an absent key; optString also falls back to the
        // default when the value is unusable.
        if (jsonObj == null || ConvertUtils.isEmpty(key) || !jsonObj.has(key))
            return defValue;
        return jsonObj.optString(key, defValue);
    }

    public static boolean getJsonBoolean(JSONObject jsonObj, String key, boolean defValue) {
        if (jsonObj == null || ConvertUtils.isEmpty(key) || !jsonObj.has(key))
            return defValue;
        return jsonObj.optBoolean(key, defValue);
    }

    public static int getJsonInt(JSONObject jsonObj, String key, int defValue) {
        if (jsonObj == null || ConvertUtils.isEmpty(key) || !jsonObj.has(key))
            return defValue;
        return jsonObj.optInt(key, defValue);
    }

    public static long getJsonLong(JSONObject jsonObj, String key, long defValue) {
        if (jsonObj == null || ConvertUtils.isEmpty(key) || !jsonObj.has(key))
            return defValue;
        return jsonObj.optLong(key, defValue);

    }

}
