/*
 * Small helpers for building strings and storing a preference string.
 */
package com.lanmelor;

import android.content.SharedPreferences;

public class StringUtils2 {
    public static String appendTwo(StringBuilder sb, String str1, String str2) {
        sb.append(str1);
        sb.append(str2);
        return sb.toString();
    }

    public static StringBuilder builderOf(String str) {
        return new StringBuilder().append(str);
    }

    public static void saveString(SharedPreferences sp, String key, String value) {
        // apply() writes asynchronously and returns at once, unlike commit().
        sp.edit().putString(key, value).apply();
    }
}
