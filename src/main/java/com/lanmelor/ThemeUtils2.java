package com.lanmelor;

/**
 * The reader's night mode: read, switched and observed through one NightModeManager.
 */
public final class ThemeUtils2 {

    private static final NightModeManager nightMode = new NightModeManager();

    private ThemeUtils2() {
    }

    public static boolean isNightMode() {
        return nightMode.isReady();
    }

    /**
     * Switches night mode on or off; listeners hear of it when notify is true.
     */
    public static void setNightMode(boolean night, boolean notify) {
        nightMode.setState(night, notify);
    }

    /**
     * Registers the callback under host; registering a host again replaces its callback.
     */
    public static void register(Object host, ClickResultCallback callback) {
        nightMode.onCompleted(host, callback);
    }

    public static void unregister(Object host) {
        nightMode.onChanged(host);
    }

    /**
     * The reader runs inside this app, not embedded in a host app: there is no host info.
     */
    public static Object getHostInfo() {
        return null;
    }
}
