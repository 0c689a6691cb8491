package com.lanmelor;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Settings of the app-log engine that its header parameters and network policy read: the app
 * context, the engine's preferences, the OAID switch (on unless the host turns it off) and the
 * congestion control switch (off unless the host turns it on).
 */
public class AppConfig2 {
    public Context context;
    public SharedPreferences prefs;
    public boolean oaidEnabled = true;
    public final Congestion congestion = new Congestion();
    /** Where the novel pages keep their cached files (the web image cache). */
    public CacheConfig cacheConfig = new CacheConfig();

    public static AppConfig2 instance;

    public static synchronized AppConfig2 getInstance() {
        if (instance == null) {
            instance = new AppConfig2();
        }
        return instance;
    }

    public boolean isOaidEnabled() {
        return oaidEnabled;
    }

    /**
     * Whether the sender backs off (downgrades its send interval) when the server is congested.
     */
    public static class Congestion {
        public boolean congestionControlEnable;

        public boolean isCongestionControlEnable() {
            return congestionControlEnable;
        }
    }
}
