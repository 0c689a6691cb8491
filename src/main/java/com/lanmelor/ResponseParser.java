package com.lanmelor;

/** Written from its callers. */

public interface ResponseParser<T> {
    default CharSequence getTraceLog() {
        return null;
    }

    default void logInfo(String arg0, String arg1) {
    }

    default void logDebug(String arg0, String arg1) {
    }

    default com.lanmelor.OfflineConfig parseOfflineConfig(org.json.JSONObject arg0) {
        return null;
    }

    String lastUpdateDefault = null;
    Object complexLink = null;
}
