package com.hz.lib.xutil.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.hz.lib.xutil.XUtil;

/** Stand-in for the XUtil helper library class of the same name, written from its callers. */
public class SPUtils {

    public static SharedPreferences getDefaultSharedPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(XUtil.getContext());
    }

    private static SharedPreferences sp(String name) {
        return XUtil.getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key, boolean def) {
        return getDefaultSharedPreferences().getBoolean(key, def);
    }

    public static int getInt(String key, int def) {
        return getDefaultSharedPreferences().getInt(key, def);
    }

    public static long getLong(String key, long def) {
        return getDefaultSharedPreferences().getLong(key, def);
    }

    public static String getString(String key, String def) {
        return getDefaultSharedPreferences().getString(key, def);
    }

    public static String getString(String spName, String key, String def) {
        return sp(spName).getString(key, def);
    }

    public static String getString(SharedPreferences sp, String key, String def) {
        return sp.getString(key, def);
    }

    /** Reads a value of the type of def. */
    public static Object get(String key, Object def) {
        SharedPreferences sp = getDefaultSharedPreferences();
        if (def instanceof Long) {
            return sp.getLong(key, (Long) def);
        } else if (def instanceof Integer) {
            return sp.getInt(key, (Integer) def);
        } else if (def instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) def);
        } else if (def instanceof Float) {
            return sp.getFloat(key, (Float) def);
        }
        return sp.getString(key, def == null ? null : String.valueOf(def));
    }

    public static boolean put(String key, Object value) {
        return put(getDefaultSharedPreferences(), key, value);
    }

    public static boolean put(String spName, String key, Object value) {
        return put(sp(spName), key, value);
    }

    public static boolean put(SharedPreferences sp, String key, Object value) {
        SharedPreferences.Editor editor = sp.edit();
        if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, value == null ? null : String.valueOf(value));
        }
        return editor.commit();
    }

    public static boolean putBoolean(String key, boolean value) {
        return put(key, value);
    }

    public static boolean putInt(String key, int value) {
        return put(key, value);
    }

    public static boolean putLong(String key, long value) {
        return put(key, value);
    }

    public static boolean putString(String key, String value) {
        return put(key, value);
    }

    public static boolean putString(String spName, String key, String value) {
        return put(spName, key, value);
    }
}
