/*
 * Two small helpers: one starts a StringBuilder with a text, the other writes one string to
 * SharedPreferences with apply, which saves asynchronously and reports no result.
 */
package com.lanmelor;

import android.content.SharedPreferences;

public class PrefsUtil {

    public static StringBuilder newBuilder(String text) {

        return (new StringBuilder()).append(text);

    }

    public static void putString(SharedPreferences preferences, String key, String value) {

        preferences.edit().putString(key, value).apply();

    }
}
