package com.lanmelor;

/** Written from its callers. */

public class LocalBookCallback {
    public CharSequence getCuidOrEmpty() {
        return null;
    }

    public android.content.SharedPreferences preferences;
}
