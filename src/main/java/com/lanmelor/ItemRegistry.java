/*
 * Keeps one static, process-wide map from each ActionCreator's key to the creator; registerAll
 * fills it and find reads it.
 */
package com.lanmelor;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ItemRegistry {
    public static Map<String, ActionCreator> registry = new HashMap<>();

    public static void registerAll(List<ActionCreator> listAppInfo) {
        if (null != listAppInfo && listAppInfo.size() > 0) {
            for (ActionCreator appInfo : listAppInfo) {
                if (null != appInfo) {
                    // A later creator with the same key replaces the earlier one. Null lists and
                    // null items are skipped.
                    registry.put(appInfo.getKey(), appInfo);
                }
            }
        }
    }

    public static ActionCreator find(String key) {
        // Returns null for a key that was never registered.
        return registry.get(key);
    }
}
