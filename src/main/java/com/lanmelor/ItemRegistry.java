package com.lanmelor;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ItemRegistry {
    public static Map<String, AppInfo2> registry = new HashMap<>();

    /**
     * Null lists and null entries are skipped; a later entry with the same key replaces an earlier
     * one.
     */
    public static void registerAll(List<AppInfo2> listAppInfo) {
        if (null != listAppInfo && listAppInfo.size() > 0) {
            for (AppInfo2 appInfo : listAppInfo) {
                if (null != appInfo) {
                    registry.put(appInfo.getKey(), appInfo);
                }
            }
        }
    }

    /**
     * Returns null for keys never registered.
     */
    public static AppInfo2 find(String key) {
        return registry.get(key);
    }
}
