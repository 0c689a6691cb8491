package com.lanmelor;

import android.preference.PreferenceManager;

/** The app's search and display settings (its default preferences). */
public final class SearchSettings {
    private static SearchPrefs instance;

    private SearchSettings() {
    }

    public static synchronized SearchPrefs getInstance() {
        if (instance == null) {
            instance = new SearchPrefs();
            instance.mSp = PreferenceManager.getDefaultSharedPreferences(AppGlobals.getApplication());
        }
        return instance;
    }
}
