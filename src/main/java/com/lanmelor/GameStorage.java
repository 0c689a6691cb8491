/*
 * Lazily created shared store over the private "yx_game" SharedPreferences. init must run with a
 * non-null Context before clear has any effect, and clear erases every key in that file.
 */
package com.lanmelor;

import android.content.Context;
import android.content.SharedPreferences;

public final class GameStorage {
    public static String separator = "#";
    public static GameStorage instance;

    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;

    public static synchronized GameStorage getInstance() {
        if (null == instance) {
            instance = new GameStorage();
        }
        return instance;
    }

    public final void init(Context context) {
        // A null context returns before loading, so preferences stays null and clear does nothing.
        if (context == null) {
            return;
        }
        preferences = context.getSharedPreferences("yx_game", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    public final void clear() {
        if (null == preferences) {
            return;
        }
        // commit writes synchronously on the calling thread, unlike apply.
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        editor.commit();
    }
}
