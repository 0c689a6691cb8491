package com.lanmelor;

import android.os.SystemClock;

import java.util.concurrent.ConcurrentHashMap;

/**
 * When each page (by name, e.g. "light_browser") was last launched, in uptime milliseconds.
 */
public final class LaunchStatistics {
    public static final ConcurrentHashMap<String, Long> launchTimes = new ConcurrentHashMap<>();

    private LaunchStatistics() {
    }

    public static void record(String page) {
        if (page != null) {
            launchTimes.put(page, SystemClock.uptimeMillis());
        }
    }
}
