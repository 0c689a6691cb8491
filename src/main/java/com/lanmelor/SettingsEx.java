package com.lanmelor;

import android.content.Context;
import android.provider.Settings;

/**
 * Reads settings from the global and system tables; null when a table can't be read.
 */
public final class SettingsEx {
    private SettingsEx() {
    }

    public static String readGlobalSetting(Context context, String key) {
        try {
            return Settings.Global.getString(context.getContentResolver(), key);
        } catch (Exception e) {
            return null;
        }
    }

    public static String readSystemSetting(Context context, String key) {
        try {
            return Settings.System.getString(context.getContentResolver(), key);
        } catch (Exception e) {
            return null;
        }
    }
}
