package com.lanmelor;

/** Written from its callers. */

public class ReadSettings {
    private static final ReadSettings INSTANCE = new ReadSettings();

    public static ReadSettings getInstance() {
        return INSTANCE;
    }

    public static boolean isAutoPagingDisabled() {
        return false;
    }

    /** As ReaderAdManager.refreshSettings (the same read-aloud settings holder). */
    public static void refreshSettings() {
        ReaderAdManager.getInstance().refreshSettings();
    }

    /** As ReaderAdManager.loadState. */
    public static void loadState() {
        ReaderAdManager.getInstance().loadState();
    }

}
