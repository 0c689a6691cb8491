/*
 * Reports whether an install has started, checking the in-memory flag first and then a private
 * preferences file that is opened lazily with the first Context passed in.
 */
package com.lanmelor;

import android.content.Context;
import android.content.SharedPreferences;

public class InstallSettings2 {
    public static boolean installStarted;

    public static LazyValue<SharedPreferences> preferences = new LazyValue() {
        @Override
        public Object compute(Object... args) {
            return PrefsHelper.getSharedPreferences((Context) args[0], "ug_install_settings_pref", Context.MODE_PRIVATE);
        }
    };

    public static boolean isInstallStarted(Context context) {
        if(context == null)
            return false;

        // Once set in this process, the static flag skips the preferences read.
        if (installStarted)
            return true;

        SharedPreferences prefs = preferences.get(context);
        return prefs.getBoolean("_install_started_v2", false);
    }
}
