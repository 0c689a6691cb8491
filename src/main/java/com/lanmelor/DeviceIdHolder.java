package com.lanmelor;

import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Holds the client device id (cdid): a random id made once and kept in the preferences.
 */
public final class DeviceIdHolder {
    public static final String KEY_CDID = "cdid";
    public static final CdidProvider cdidProvider = new CdidProvider();

    private DeviceIdHolder() {
    }

    public static final class CdidProvider {
        private volatile String cdid;

        /** The stored cdid; a new one is made and stored when there is none. */
        public synchronized String get(SharedPreferences preferences) {
            if (cdid == null) {
                String stored = preferences.getString(KEY_CDID, null);
                if (stored == null || stored.isEmpty()) {
                    stored = UUID.randomUUID().toString();
                    preferences.edit().putString(KEY_CDID, stored).apply();
                }
                cdid = stored;
            }
            return cdid;
        }
    }
}
