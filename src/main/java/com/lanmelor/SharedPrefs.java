/*
 * Caches one wrapper per preferences file name and routes reads and writes to Android
 * SharedPreferences opened in private mode. When no application context exists at construction,
 * preferences stays null: reads return the caller's default and writes do nothing. Because that
 * instance is cached, the file name stays inert for the process. getInstance is synchronized, so
 * concurrent callers asking for the same name share one instance; the static aliases and put(long)
 * just forward.
 */
package com.lanmelor;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class SharedPrefs {
    /**
     * Keyed by preferences file name; nothing here ever removes an entry.
     */
    public static WrapperMap<String, SharedPrefs> instances = new WrapperMap<>();
    public SharedPreferences preferences;

    public SharedPrefs(String str) {
        if (AppEnvironment.getContext() != null) {
            preferences = AppEnvironment.getContext().getSharedPreferences(str, Context.MODE_PRIVATE);
        }
    }

    /**
     * A null or empty name throws in debug builds and returns null otherwise, so callers must
     * handle a null result.
     */
    public static synchronized SharedPrefs getInstance(String str) {
        if (TextUtils.isEmpty(str)) {
            if (AppEnvironment.isDebug) {
                throw new NullPointerException("spName cannot be null");
            }
            return null;
        }
        SharedPrefs sharedPrefs = instances.get(str);
        if (sharedPrefs == null) {
            sharedPrefs = new SharedPrefs(str);
            instances.put(str, sharedPrefs);
        }
        return sharedPrefs;
    }

    public int getInt(String str, int i) {
        SharedPreferences sharedPreferences = preferences;
        return sharedPreferences == null ? i : sharedPreferences.getInt(str, i);
    }

    public void putBoolean(String str, boolean value) {
        SharedPreferences sharedPreferences = preferences;
        if (sharedPreferences != null) {
            // apply updates the in-memory values at once and writes to disk asynchronously,
            // reporting no success or failure.
            sharedPreferences.edit().putBoolean(str, value).apply();
        }
    }

    public void putString(String str, String value) {
        SharedPreferences sharedPreferences = preferences;
        if (sharedPreferences != null) {
            sharedPreferences.edit().putString(str, value).apply();
        }
    }

    public void putInt(String str, int i) {
        SharedPreferences sharedPreferences = preferences;
        if (sharedPreferences != null) {
            sharedPreferences.edit().putInt(str, i).apply();
        }
    }

    /**
     * Removing a missing key is harmless; like the put methods, it does nothing when preferences
     * is null.
     */
    public void remove(String str) {
        if (preferences != null) {
            preferences.edit().remove(str).apply();
        }
    }

    public String getString(String str, String defValue) {
        SharedPreferences sharedPreferences = preferences;
        return sharedPreferences == null ? defValue : sharedPreferences.getString(str, defValue);
    }

    public void putLong(String str, long value) {
        SharedPreferences sharedPreferences = preferences;
        if (sharedPreferences != null) {
            sharedPreferences.edit().putLong(str, value).apply();
        }
    }
    /** Same as getInstance. */
    public static SharedPrefs get(String arg0) {
        return getInstance(arg0);
    }

    /** Same as getInstance. */
    public static SharedPrefs of(String arg0) {
        return getInstance(arg0);
    }

    /** Same as getInstance. */
    public static SharedPrefs getPrefs(String arg0) {
        return getInstance(arg0);
    }

    /** Same as getInstance. */
    public static SharedPrefs getPreferences(String arg0) {
        return getInstance(arg0);
    }

    /** Same as putLong. */
    public void put(String arg0, long arg1) {
        putLong(arg0, arg1);
    }

    /** Same as getInstance. */
    public static SharedPrefs getNamed(String arg0) {
        return getInstance(arg0);
    }
}
