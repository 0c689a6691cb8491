/*
 * Reads the Android ID from the global settings through SettingsEx, then falls back to the system
 * settings and then to Settings.Secure whenever the previous read gave null or an empty string.
 */
package com.lanmelor;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

public class AndroidIdHelper {
    public static String getAndroidId(Context context) {
        String id = SettingsEx.readGlobalSetting(context, Settings.Secure.ANDROID_ID);

        //如果全局设置读不出来再尝试系统设置
        if (TextUtils.isEmpty(id)) {
            id = SettingsEx.readSystemSetting(context, Settings.Secure.ANDROID_ID);

            if (TextUtils.isEmpty(id)) {
                id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            }
        }

        // This can still be null or empty if all three sources return nothing.
        return id;
    }
}
