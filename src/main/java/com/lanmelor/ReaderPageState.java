package com.lanmelor;

/** Written from its callers. */

public class ReaderPageState {
    public static ReaderPageState getInstance() {
        return null;
    }

    public static String pageKey;
    public static String currentPageId;
    public static com.lanmelor.ListItem getFeedCard(String arg0) {
        return null;
    }

    public static AdItem2 getAdItem(String arg0) {
        return null;
    }

    public static java.util.concurrent.ConcurrentHashMap<String, AdItem2> adMap;
    public java.util.concurrent.ConcurrentHashMap<String, AdData> adCache;
    public static void setPageId(String arg0) {
    }

    public static class AdData {
    }

    public static class AdItem2 {
    }

}
