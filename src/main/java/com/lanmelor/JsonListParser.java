/*
 * Reads a JSON array under a key into a list of strings or a list of compiled regular expressions,
 * and checks whether a list is null or empty.
 */
package com.lanmelor;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonListParser {
    /**
     * Returns null when the key is missing, is not an array, holds an empty array, or when any
     * read fails. Empty strings are skipped, so ["a","","b"] gives [a, b] and [""] gives an empty
     * list rather than null.
     */
    public static List<String> parseStringList(JSONObject obj, String key) {
        try {
            JSONArray arr = obj.optJSONArray(key);
            if (arr == null || arr.length() <= 0) {
                return null;
            }
            int size = arr.length();
            List<String> list = new ArrayList<String>(size);
            for (int i = 0; i < size; i++) {
                String val = arr.getString(i);
                if (!TextUtils.isEmpty(val)) {
                    list.add(val);
                }
            }
            return list;
        } catch (Exception e) {
            return null;
        }
    }

    public static List<Pattern> parsePatternList(JSONObject obj, String key) {
        try {
            JSONArray arr = obj.optJSONArray(key);
            if (arr == null || arr.length() <= 0) {
                return null;
            }
            int size = arr.length();
            List<Pattern> list = new ArrayList<Pattern>(size);
            for (int i = 0; i < size; i++) {
                String val = arr.getString(i);
                if (!TextUtils.isEmpty(val)) {
                    // A single invalid pattern throws PatternSyntaxException, which is caught, so
                    // the whole call returns null.
                    list.add(Pattern.compile(val));
                }
            }
            return list;
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean isListEmpty(List<?> list) {
        return list == null || list.size() == 0;
    }
}
