/* Stand-in for the ad aggregation SDK these ad plugins run in (outside code no registry serves): its dispatcher, ad info and plugin interfaces, called members only. */
package com.lanmelor.main;

import com.lanmelor.AdapterBase;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Routes a result by its key to the plugin registered for it. */
public class LanmeLorDispatcher {
    private static final Map<String, AdapterBase> LISTENERS = new ConcurrentHashMap<>();

    public static void addListener(String key, AdapterBase listener) {
        LISTENERS.put(key, listener);
    }

    public static void removeListener(String key) {
        LISTENERS.remove(key);
    }

    public static void dispatcherResult(String key, Object data) {
        AdapterBase listener = LISTENERS.get(key);
        if (listener != null) {
            listener.excuteResult(key, data);
        }
    }
}
