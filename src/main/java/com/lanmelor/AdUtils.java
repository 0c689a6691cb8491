package com.lanmelor;

/** Written from its callers. */

public class AdUtils {
    /** Called before the login screen opens; no caller shows what it prepares, so it does nothing. */
    public static void initialize() {
    }

    public static Object buildAdParams(com.lanmelor.FeedCard arg0, String arg1) {
        return null;
    }

    public static Object buildParams(com.lanmelor.FeedCard arg0, String arg1) {
        return null;
    }

    public static void clearAdViews(android.view.ViewGroup arg0) {
    }

    public static String getFromSource(boolean arg0) {
        return StatsReporter2.getFromSource(arg0);
    }

    public static String pickImageSize(boolean arg0, boolean arg1) {
        return null;
    }

    public static void trackPosition(int arg0, String arg1) {
    }

    public static void attachExtra(String arg0, String arg1) {
    }

    public static String hashOf(String arg0) {
        return null;
    }

    /** Show duration of a bottom menu: the same 160 ms its hide animation takes. */
    public static long getAnimDuration(com.baidu.searchbox.novel.common.ui.bdview.novelmenu.BaseMenuView arg0) {
        return 160L;
    }

    public static String parsePageFromSlog(String arg0, String arg1) {
        return null;
    }

    public static java.util.Map<String, String> mergeAnonymousTags() {
        return null;
    }

    public static boolean hasNotch(Object arg0) {
        return false;
    }

    public static long lastClickTime;

    /** True when this click follows the last one within the given milliseconds. */
    public static synchronized boolean isDoubleClick(long interval) {
        long now = android.os.SystemClock.elapsedRealtime();
        boolean quick = lastClickTime != 0 && now - lastClickTime < interval;
        lastClickTime = now;
        return quick;
    }

    public static boolean isVipUser(boolean arg0) {
        return StatsReporter2.isVipUser(arg0);
    }

    public static String formatCount(android.content.Context arg0, String arg1) {
        return null;
    }

    public static com.lanmelor.OnlineBookInfo parseBookInfo(org.json.JSONObject arg0, android.util.LongSparseArray<Long> arg1, android.util.LongSparseArray<String> arg2) {
        return null;
    }

    public static void refresh() {
    }

    public static com.lanmelor.Popup createPopup(String arg0, String arg1, String arg2, String arg3, String arg4, String arg5, String arg6) {
        return null;
    }

    public static void flushStats() {
    }

    public static com.baidu.searchbox.novel.common.ui.bdview.customs.view.BadgeView createBadgeView(android.content.Context arg0, com.baidu.searchbox.novel.common.ui.bdview.customs.view.BadgeView.Type arg1, int arg2, int arg3, int arg4, int arg5) {
        return StatsReporter2.createBadgeView(arg0, arg1, arg2, arg3, arg4, arg5);
    }

    public static void startCreateGroupActivity(android.content.Context arg0, int arg1) {
    }

    public static Object parseBookInfoFromJson(org.json.JSONObject arg0) {
        return null;
    }

    public static boolean isNetworkConnected(android.content.Context arg0) {
        return CursorUtils.isNetworkConnected(arg0);
    }

    public static java.util.List<com.lanmelor.ShelfEntry> filterItemsWithoutTags(java.util.List<com.lanmelor.ShelfEntry> arg0) {
        return null;
    }

    public static Object buildTaskName(String arg0, String arg1) {
        return null;
    }

    public static void executeTask(Runnable arg0, String arg1, int arg2, long arg3) {
        StatsReporter2.executeTask(arg0, arg1, arg2, arg3);
    }

    public static com.lanmelor.AdUtils.BannerConfig getBannerConfig(boolean arg0) {
        return null;
    }

    public static void clearAdContainers(android.view.ViewGroup arg0) {
    }

    public static void clearAdContainer(android.view.ViewGroup arg0) {
    }

    public static String sendStatEvent(String arg0, String arg1, String arg2, String arg3, String arg4, String arg5, java.lang.Object arg6) {
        return null;
    }

    public static void sendStatEvent(String arg0, String arg1, String arg2, String arg3, String arg4, String arg5, java.util.HashMap<String,String> arg6) {
    }

    public static void sendStatEvent(String arg0, String arg1, String arg2, String arg3, String arg4, java.lang.Object arg5, java.util.HashMap<String,String> arg6) {
    }

    public static void recycleViewGroup(android.view.ViewGroup arg0) {
    }

    public static void saveShowCount(Object arg0, int arg1) {
    }

    public static class BannerConfig extends com.lanmelor.PopupConfig {
    }

}
