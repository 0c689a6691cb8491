package com.lanmelor;

/** Written from its callers. */

public class NovelUtils2 {
    public static boolean isPaidChapterShow(com.lanmelor.BookShelfItemInfo arg0) {
        return false;
    }

    public static void logDiff(String arg0, String arg1, String arg2) {
    }

    public static int countNonEmpty(java.util.List<com.lanmelor.ChapterItem> arg0) {
        return 0;
    }

    public static Object getCacheDirPath(long arg0) {
        return null;
    }

    public static String buildFolderPath(long arg0) {
        return null;
    }

    public static String buildAltFolderPath(long arg0) {
        return null;
    }

    public static void logAddBook(long arg0) {
    }

    public static String getBookDir(long arg0) {
        return NovelLogger.buildOfflineDirPath(arg0);
    }

    public static Object getBookDirPath(long arg0) {
        return null;
    }

}
