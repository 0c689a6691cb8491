package com.lanmelor;

/** Written from its callers. */

public interface BookReader {
    default void onVoiceStopped() {
    }

    default void release(android.content.Context arg0) {
    }

    default void sendEvent(String arg0, org.json.JSONObject arg1) {
    }

    default void sendEvent(String arg0, java.lang.Object arg1) {
    }

    default void refresh(boolean arg0, boolean arg1) {
    }

    default android.view.View findView(String arg0, Object arg1) {
        return null;
    }

    default void setMode(int arg0) {
    }

    default com.lanmelor.BaseBookInfo processBookInfo(com.lanmelor.BaseBookInfo arg0) {
        return null;
    }

    default void logEvent(String arg0, String arg1) {
    }

    default boolean shouldShowLastPage(String arg0) {
        return false;
    }

    /** The host's view of the given kind for the key (the callback's getAdView). */
    default android.view.View getAdView(String arg0, String arg1) {
        return null;
    }

    default boolean isLoaded() {
        return false;
    }

    default org.json.JSONObject getExtra() {
        return null;
    }

}
