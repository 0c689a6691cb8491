package com.bytedance.sdk.openadsdk.api.plugin;

import android.content.Context;
import android.content.SharedPreferences;

/** Stand-in for the CSJ ad SDK's plugin preferences helper: the app's own SharedPreferences. */
public class SharedPrefsHelper {
    public static SharedPreferences getSharedPreferences(Context context, String name, int mode) {
        return context.getSharedPreferences(name, mode);
    }
}
