package com.lanmelor;

import java.util.Map;

/**
 * A settings file in a directory on external storage ({@link ExternalStore#getSettings}), read
 * and written like SharedPreferences: String, Integer, Long, Float and Boolean values by key.
 * Changes go through an {@link Editor} and reach the file on commit.
 */
public interface ExternalSettings {

    /** The long stored under key, or 0 when there is none. */
    long getLong(String key);

    String getString(String key, String defValue);

    Map<String, ?> getAll();

    Editor edit();

    /** False once the file behind these settings is gone, e.g. deleted by another app. */
    boolean isValid();

    /** Staged changes to the settings; commit writes them to the file. */
    interface Editor {
        Editor putString(String key, String value);

        Editor putInt(String key, int value);

        Editor putLong(String key, long value);

        Editor putFloat(String key, float value);

        Editor putBoolean(String key, boolean value);

        Editor remove(String key);

        Editor clear();

        boolean commit();
    }
}
