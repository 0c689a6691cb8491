package com.lanmelor;

import android.content.SharedPreferences;

/**
 * The hijack switch the server sets with an expiry (key_novel_hijack_switch_expire, in seconds):
 * once it has expired, refresh drops the stored switch and its expiry, so the default (open)
 * applies again.
 */
public class HuangfanUpdater {
    public final SharedPreferences preferences;

    public HuangfanUpdater(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public void refresh() {
        if (preferences != null) {
            preferences.edit()
                    .remove("key_novel_hijack_switch_is_open")
                    .remove("key_novel_hijack_switch_expire")
                    .apply();
        }
    }
}
