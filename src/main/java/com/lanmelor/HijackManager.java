package com.lanmelor;

/** Written from its callers. */

public class HijackManager {
    private static HijackManager sInstance;

    /** The one hijack manager, made on first use. */
    public static synchronized HijackManager getInstance() {
        if (sInstance == null) {
            sInstance = new HijackManager();
        }
        return sInstance;
    }

    public com.lanmelor.HijackManager.HijackIdMap hijackIdMap;
    public static Object catalogMenuType;
    public static Object catalogMenuData;
    public static Object hijackSlog;
    public static void addChapter(app.message.ChapterInfo arg0) {
    }

    public static void setLastChapter(com.lanmelor.AdInfo4 arg0) {
    }

    /** The id (url) of the hijacked chapter last shown. */
    public static String lastChapterId;

    public static void setLastChapterId(String chapterId) {
        lastChapterId = chapterId;
    }

    public static void setHijackId(String arg0, String arg1) {
    }

    public static com.lanmelor.AdInfo4 findAdSource(String arg0) {
        return null;
    }

    public static Object pendingChapter;
    public static String bookUrl;
    public static String bookId;
    public static void preloadChapter(String arg0) {
    }

    public static Object redirectUrl;

    /** Whether the book being read is a hijacked (pirated-site) one, with its label. */
    public static boolean hijacked;
    public static String hijackLabel;

    /** Records the hijack state of the book at url (a closed book: false). */
    public static void updateState(boolean hijacked, String label, String url) {
        HijackManager.hijacked = hijacked;
        hijackLabel = label;
        bookUrl = url;
    }
    public static void reset() {
    }

    public static void onMenuClosed() {
    }

    public static void onBookHijacked(String arg0) {
    }

    public static String slog;
    public static class HijackIdMap {
        public String get(String arg0) {
            return null;
        }

    }

}
