package com.lanmelor;

/** Written from its callers. */

public class NovelEventLogger {
    public static void putPageValue(String arg0, String arg1) {
    }

    public static Object query;
    public static void setFromSource(String arg0) {
    }

    public static void setQuery(String arg0) {
    }

    public static void logShelfEvent(String arg0, String arg1) {
    }

    public static Object logEvent(String arg0, String arg1, String arg2) {
        return null;
    }

    public static void logShelfEvent(String arg0, java.lang.Object arg1) {
    }

    public static String secondarySource;
    public static String getFromSource() {
        return null;
    }

    public static void reportFlipEvent(String arg0, String arg1, String arg2) {
    }

    public static String getPageValue(String arg0) {
        return null;
    }

    public static void setEntrySource(String arg0) {
    }

    public static void reportPageEvent(String arg0, String arg1, String arg2) {
    }

    public static Object pendingQuery;
}
