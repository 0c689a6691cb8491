package com.lanmelor;

/** Written from its callers. */

public class AdReporter {
    public static void logViews(java.util.List<String> arg0) {
    }

    public static void report(String arg0, String arg1) {
    }

    public static void report(novel.core.reader.business.ad.stat.ScreenKind arg0, novel.core.reader.business.ad.stat.StatTarget arg1, String arg2, long arg3) {
    }

    public static void reportScreen(novel.core.reader.business.ad.stat.ScreenKind arg0) {
    }

    public static void reportClick(novel.core.reader.business.ad.stat.ScreenKind arg0, novel.core.reader.business.ad.stat.StatTarget arg1, String arg2) {
    }

    public static void reportShow(novel.core.reader.business.ad.stat.ScreenKind arg0, novel.core.reader.business.ad.stat.StatTarget arg1, String arg2) {
    }

}
