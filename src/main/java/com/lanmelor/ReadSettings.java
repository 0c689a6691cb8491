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

    public static void refreshSettings() {
    }

    public static void loadState() {
    }

}
