package com.lanmelor;

import android.util.Log;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Routes log records to logcat and to the proxy registered for their app id.
 */
public final class LogDispatcher {
    public static volatile boolean disabled;
    public static final Map<String, LogProxy> proxies = new ConcurrentHashMap<>();

    private LogDispatcher() {
    }

    public static boolean isDisabled() {
        return disabled;
    }

    public static void setDisabled(boolean value) {
        disabled = value;
    }

    public static void registerProxy(String appId, LogProxy proxy) {
        proxies.put(appId, proxy);
    }

    public static LogProxy getProxy(String appId) {
        return appId == null ? null : proxies.get(appId);
    }

    /**
     * Writes the record to logcat; levels outside VERBOSE..ASSERT are written at INFO.
     */
    public static void dispatch(LogEntity entity) {
        int priority = entity.level >= Log.VERBOSE && entity.level <= Log.ASSERT ? entity.level : Log.INFO;
        String tag = entity.tags != null && !entity.tags.isEmpty() ? entity.tags.get(0) : "Logger";
        String text = entity.message == null ? "" : entity.message;
        if (entity.throwable != null) {
            text = text + '\n' + Log.getStackTraceString(entity.throwable);
        }
        Log.println(priority, tag, text);
    }
}
