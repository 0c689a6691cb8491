package com.lanmelor;

/** Written from its callers. */

public class ReadSettings {
    public static ReadSettings getInstance() {
        return null;
    }

    public static boolean isAutoPagingDisabled() {
        return false;
    }

    public static void refreshSettings() {
    }

    public static void loadState() {
    }

}
