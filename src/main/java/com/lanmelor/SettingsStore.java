package com.lanmelor;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * Where the reader's setting entries keep their values: the "reader_settings" shared preferences,
 * under "group.key". Values written before an Application is known are kept in memory.
 */
public class SettingsStore {

    public static SettingsStore instance = new SettingsStore();

    private final Map<String, String> memory = new HashMap<>();

    private SharedPreferences prefs() {
        Context context = AppGlobals.getApplication();
        return context == null ? null : context.getSharedPreferences("reader_settings", Context.MODE_PRIVATE);
    }

    private static String name(String group, String key) {
        return group + "." + key;
    }

    public void store(String group, String key, String value) {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            prefs.edit().putString(name(group, key), value).apply();
        } else {
            memory.put(name(group, key), value);
        }
    }

    public void remove(String group, String key) {
        memory.remove(name(group, key));
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            prefs.edit().remove(name(group, key)).apply();
        }
    }

    public String lookup(String group, String key, String defaultValue) {
        SharedPreferences prefs = prefs();
        if (prefs != null && prefs.contains(name(group, key))) {
            return prefs.getString(name(group, key), defaultValue);
        }
        String value = memory.get(name(group, key));
        return value != null ? value : defaultValue;
    }
}
