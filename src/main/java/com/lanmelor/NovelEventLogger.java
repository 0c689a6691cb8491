package com.lanmelor;

/** Written from its callers. */

public class NovelEventLogger {
    /** The recharge offer's events, as EventTracker reports them. */
    public static void reportChargeHalf(String type, String page, String value) {
        EventTracker.reportChargeHalf(type, page, value);
    }

    /** The page value (slog) of each book the novel pages opened, by book id (getPageValue). */
    public static final java.util.Map<String, String> pageValues = new java.util.HashMap<>();

    public static synchronized void putPageValue(String arg0, String arg1) {
        pageValues.put(arg0, arg1);
    }

    public static Object query;
    public static void setFromSource(String arg0) {
        EventTracker.setFromSource(arg0);
    }

    /** The page the reader came from within the source: EventTracker.secondarySource. */
    public static void setQuery(String arg0) {
        EventTracker.secondarySource = arg0;
    }

    public static void logShelfEvent(String arg0, String arg1) {
    }

    public static Object logEvent(String arg0, String arg1, String arg2) {
        return null;
    }

    public static void logShelfEvent(String arg0, java.lang.Object arg1) {
    }

    public static String getFromSource() {
        return EventTracker.getFromSource();
    }

    public static void reportFlipEvent(String arg0, String arg1, String arg2) {
    }

    public static synchronized String getPageValue(String arg0) {
        return pageValues.get(arg0);
    }

    public static void setEntrySource(String arg0) {
    }

    public static void reportPageEvent(String arg0, String arg1, String arg2) {
        EventTracker.reportPageEvent(arg0, arg1, arg2);
    }

    public static Object pendingQuery;
}
