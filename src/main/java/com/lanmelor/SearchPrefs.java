package com.lanmelor;

/** Written from its callers. */

public class SearchPrefs {
    public android.content.SharedPreferences mSp;
}
