package com.hz.lib.xutil.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.hz.lib.xutil.XUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Stand-in for the XUtil helper library class of the same name, written from its callers. */
/* Values that hold for the current day only: each day reads from a fresh store. */
public class TodaySpUtils {
    private static final String NAME = "today_sp";
    private static final String DAY = "__day";

    private static SharedPreferences sp() {
        SharedPreferences sp = XUtil.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
        String today = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        if (!today.equals(sp.getString(DAY, null))) {
            sp.edit().clear().putString(DAY, today).commit();
        }
        return sp;
    }

    public static boolean getBoolean(String key, boolean def) {
        return sp().getBoolean(key, def);
    }

    public static int getInt(String key, int def) {
        return sp().getInt(key, def);
    }

    public static String getString(String key, String def) {
        return sp().getString(key, def);
    }

    public static void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).commit();
    }

    public static void putInt(String key, int value) {
        sp().edit().putInt(key, value).commit();
    }

    public static void putString(String key, String value) {
        sp().edit().putString(key, value).commit();
    }
}
