package com.lanmelor;

/** Written from its callers. */

public class ReaderPageState {
    private static ReaderPageState sInstance;

    public static synchronized ReaderPageState getInstance() {
        if (sInstance == null) {
            sInstance = new ReaderPageState();
        }
        return sInstance;
    }

    public static String pageKey;
    public static String currentPageId;
    /** The feed card of the ad stored under this id; null when none. */
    public static com.lanmelor.FeedCard getFeedCard(String arg0) {
        com.lanmelor.AdItem2 item = getAdItem(arg0);
        return item == null ? null : item.getFeedCard();
    }

    public static com.lanmelor.AdItem2 getAdItem(String arg0) {
        return adMap.get(arg0);
    }

    public static java.util.concurrent.ConcurrentHashMap<String, com.lanmelor.AdItem2> adMap = new java.util.concurrent.ConcurrentHashMap<>();
    public java.util.concurrent.ConcurrentHashMap<String, AdData> adCache = new java.util.concurrent.ConcurrentHashMap<>();

    /** The reader's "setCurPageId" message: the page now shown. */
    public static void setPageId(String arg0) {
        currentPageId = arg0;
    }

    public static class AdData {
    }

    public static class AdItem2 {
    }

}
