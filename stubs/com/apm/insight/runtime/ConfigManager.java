package com.apm.insight.runtime;

/** Stand-in for outside code that no registry serves: only the members its callers use, answering defaults. */

public class ConfigManager {
    public static ConfigManager getInstance() {
        return null;
    }

    public static android.content.SharedPreferences mSp;

    /** Lines of logcat a crash report takes: the stand-in's default, 2000 (as the app's feedback log). */
    public int getLogcatDumpCount() {
        return 2000;
    }

    /** Lowest logcat level a crash report takes: the stand-in's default, every level. */
    public int getLogcatLevel() {
        return android.util.Log.VERBOSE;
    }
}
