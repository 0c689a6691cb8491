package com.apm.insight.runtime;

/** Written from its callers. */

public class ConfigManager {
    public static ConfigManager getInstance() {
        return null;
    }

    public static android.content.SharedPreferences mSp;
}
