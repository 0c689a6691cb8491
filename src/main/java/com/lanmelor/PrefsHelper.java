package com.lanmelor;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Opens SharedPreferences files.
 */
public final class PrefsHelper {
    private PrefsHelper() {
    }

    public static SharedPreferences getSharedPreferences(Context context, String name, int mode) {
        return context.getSharedPreferences(name, mode);
    }
}
