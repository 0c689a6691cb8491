/*
 * Static helpers for JSON objects, identifier strings and cleanup. mergeJson copies one object's
 * keys into another and attachOaid builds on it to copy a payload before rewriting its "oaid"
 * entry; the id and version checks validate strings, and the close/end helpers release resources
 * while logging or ignoring failures.
 */
package com.lanmelor;

import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.text.TextUtils;

import java.io.Closeable;
import java.io.IOException;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 工具
 */
public class JsonUtils {
    /** A new, empty JSON object. */
    public static JSONObject createJsonObject() {
        return new JSONObject();
    }

    /**
     * Mutates and returns srcObj; keys already in srcObj are overwritten by extra's values.
     */
    public static JSONObject mergeJson(JSONObject srcObj, JSONObject extra) {
        try {
            for (Iterator<String> it = extra.keys(); it.hasNext(); ) {
                String key = it.next();
                srcObj.put(key, extra.opt(key));
            }
        } catch (JSONException e) {
            AppLog2.logException(e);
        }
        return srcObj;
    }

    public static String osVersionCache;

    /**
     * False for empty input, "unknown", "null" in any case, or a string made only of '0': "000"
     * gives false, "0a0" gives true.
     */
    public static boolean isNonZeroValue(String input) {
        if (TextUtils.isEmpty(input) || "unknown".equalsIgnoreCase(input) || "Null".equalsIgnoreCase(input)) {
            return false;
        }
        boolean allZero = true;
        for (int pos = 0; pos < input.length(); pos++) {
            if (input.charAt(pos) != '0') {
                allZero = false;
                break;
            }
        }
        return !allZero;
    }

    /**
     * Appends ".0" when the release has no dot, so "11" becomes "11.0" while "8.1.0" is unchanged;
     * null stays null.
     */
    public static String getOsVersion() {
        String buildVersion = Build.VERSION.RELEASE;
        if (buildVersion != null && !buildVersion.contains(".")) {
            buildVersion = buildVersion + ".0";
        }
        return buildVersion;
    }

    /**
     * Accepts 13 to 128 characters of hex digits or '-' only; null counts as length 0 and so
     * fails, as does a 12-character hex string.
     */
    public static boolean isValidHexId(String input) {
        int length = input != null ? input.length() : 0;
        if (!(length < 13 || length > 128)) {
            for (int i = 0; i < length; i++) {
                char c = input.charAt(i);
                if (!((c >= '0' && c <= '9') || ((c >= 'a' && c <= 'f') || ((c >= 'A' && c <= 'F') || c == '-')))) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Works on a shallow copy so the caller's top-level object keeps its nested "oaid" object; the
     * copy's entry is replaced by the parsed string only when that string is non-empty.
     */
    public static JSONObject attachOaid(JSONObject json) {
        JSONObject result = json;
        if (result != null) {
            result = mergeJson(new JSONObject(), json);
            try {
                String oaid = OaidHelper.parseId(result.optJSONObject("oaid"));
                if (!TextUtils.isEmpty(oaid)) {
                    result.put("oaid", oaid);
                }
            } catch (Exception e) {
                AppLog2.logException(e);
            }
        }
        return result;
    }

    /**
     * Treats null and "" as equal to each other; otherwise needs exact equality.
     */
    public static boolean equalsOrBothEmpty(String a, String b) {
        return (TextUtils.isEmpty(a) && TextUtils.isEmpty(b)) || (a != null && a.equals(b));
    }

    public static void closeQuietly(Closeable target) {
        if (target != null) {
            try {
                target.close();
            } catch (IOException e) {
            }
        }
    }

    /**
     * Any Throwable from endTransaction is logged rather than propagated.
     */
    public static void endTransactionSafely(SQLiteDatabase db) {
        if (db != null) {
            try {
                db.endTransaction();
            } catch (Throwable e) {
                AppLog2.logException(e);
            }
        }
    }
}
