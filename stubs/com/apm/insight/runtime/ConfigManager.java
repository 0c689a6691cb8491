package com.apm.insight.runtime;

/** Stand-in for outside code that no registry serves: only the members its callers use, answering defaults. */

public class ConfigManager {
    public static ConfigManager getInstance() {
        return null;
    }

    public static android.content.SharedPreferences mSp;
}
