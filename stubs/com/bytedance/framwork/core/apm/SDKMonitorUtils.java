package com.bytedance.framwork.core.apm;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the APM SDK's monitor entry (not served by any registry): one monitor per app id,
 * each with its own settings store (SharedPreferences of the app context the crash SDK keeps).
 */
public class SDKMonitorUtils {
    private static final Map<String, SDKMonitorUtils> INSTANCES = new ConcurrentHashMap<>();

    private final String aid;

    private SDKMonitorUtils(String aid) {
        this.aid = aid;
    }

    public static SDKMonitorUtils getInstance(String aid) {
        String key = aid == null ? "" : aid;
        SDKMonitorUtils monitor = INSTANCES.get(key);
        if (monitor == null) {
            monitor = new SDKMonitorUtils(key);
            SDKMonitorUtils earlier = INSTANCES.putIfAbsent(key, monitor);
            if (earlier != null) {
                monitor = earlier;
            }
        }
        return monitor;
    }

    /** The monitor's settings of this app id. */
    public SharedPreferences getSp() {
        Context context = com.lanmelor.CrashInit.getContext();
        return context.getSharedPreferences("monitor_config_" + aid, Context.MODE_PRIVATE);
    }
}
