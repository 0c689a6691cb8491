package com.bytedance.sdk.commonsdk.api.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.sdk.djx.DJXSdk;

import java.util.HashMap;
import java.util.Map;

/* Stand-in for the ByteDance short-drama SDK (DJX, not served by any registry): its named preferences
 * store, one SharedPreferences file per name in the context given to DJXSdk.init (opened on first use). */
public class SimpleSPUtils {
    private static final Map<String, SimpleSPUtils> INSTANCES = new HashMap<>();

    private final String name;
    private SharedPreferences prefs;

    private SimpleSPUtils(String name) {
        this.name = name;
    }

    public static synchronized SimpleSPUtils getInstance(String name) {
        SimpleSPUtils sp = INSTANCES.get(name);
        if (sp == null) {
            sp = new SimpleSPUtils(name);
            INSTANCES.put(name, sp);
        }
        return sp;
    }

    private synchronized SharedPreferences sp() {
        if (prefs == null) {
            Context context = DJXSdk.getContext();
            if (context == null) {
                throw new IllegalStateException("DJXSdk.init has not been called");
            }
            prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        }
        return prefs;
    }

    public void put(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public void put(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public void put(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public void put(String key, long value) {
        sp().edit().putLong(key, value).apply();
    }

    /** null when the key is not stored. */
    public String getString(String key) {
        return getString(key, null);
    }

    public String getString(String key, String def) {
        return sp().getString(key, def);
    }

    /** 0 when the key is not stored. */
    public int getInt(String key) {
        return sp().getInt(key, 0);
    }

    public long getLong(String key, long def) {
        return sp().getLong(key, def);
    }

    public boolean getBoolean(String key, boolean def) {
        return sp().getBoolean(key, def);
    }
}
