package com.lanmelor;

/** Written from its callers; the members Analytics holds under the same names hand on to it. */

public class NovelAdHelper {
    public static void reportAdShowOrClick(String arg0, String arg1) {
        Analytics.reportAdShowOrClick(arg0, arg1);
    }

    public static void reportTracker() {
    }

    /** The material of the in-page ad item (its ad data's first bundle), or null without one. */
    public static com.lanmelor.MaterialBundle buildAdMapper(com.lanmelor.AdItem2 arg0) {
        return arg0 == null ? null : getMaterialBundle(arg0.adData);
    }

    public static void reportDownloadState(ad.ad.download.core.model.ad.state.DownloadState arg0) {
    }

    public static void reportErrorEvent(String arg0) {
    }

    public static int getReaderThemeColor(android.content.Context arg0) {
        return Analytics.getReaderThemeColor(arg0);
    }

    public static void flush() {
    }

    /** The ad's first material (AdDataManager.getFirstAdItem: the first config's first bundle), or null. */
    public static com.lanmelor.MaterialBundle getMaterialBundle(com.lanmelor.AdData arg0) {
        return AdDataManager.getInstance().getFirstAdItem(arg0);
    }

    public static void collectShowUrls() {
        Analytics.collectShowUrls();
    }

    public static String sourcePage;
    public static Object sourceExtra;
    public static Object buildExtraBundle(java.util.HashMap<String,String> arg0) {
        return null;
    }

    public static void reportReadPageEvent(String arg0, String arg1, String arg2) {
        Analytics.reportReadPageEvent(arg0, arg1, arg2);
    }

    public static void reportAdStatus(novel.download.state.ad.AdAction arg0) {
    }

    public static void reportAdError(String arg0) {
    }

    public static Object getAdData() {
        return null;
    }

    public static void onPageEvent(String arg0) {
    }

    public static Object showAdFlag;
    public static String statPage;
    public static void addShortcutToDesktop(android.content.Context arg0) {
        Analytics.addShortcutToDesktop(arg0);
    }

    public static void getAdSession() {
    }

    public static void bindLargeVideoAd(String arg0, android.view.View arg1) {
        Analytics.bindLargeVideoAd(arg0, arg1);
    }

    public static void reportEvent(String arg0) {
    }

    public static void reportAdRequestTime(com.lanmelor.UnionFlowController arg0) {
    }

}
