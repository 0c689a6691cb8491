package com.lanmelor;

/** Written from its callers. */

public class ReaderPageState {
    public static ReaderPageState getInstance() {
        return null;
    }

    public static String pageKey;
    public static String currentPageId;
    public static com.lanmelor.FeedCard getFeedCard(String arg0) {
        return null;
    }

    public static com.lanmelor.AdItem2 getAdItem(String arg0) {
        return null;
    }

    public static java.util.concurrent.ConcurrentHashMap<String, com.lanmelor.AdItem2> adMap;
    public java.util.concurrent.ConcurrentHashMap<String, AdData> adCache;
    public static void setPageId(String arg0) {
    }

    public static class AdData {
    }

    public static class AdItem2 {
    }

}
