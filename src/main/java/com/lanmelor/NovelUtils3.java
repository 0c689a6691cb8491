package com.lanmelor;

/**
 * The novel module's helpers as its callers name them; each hands on to NetworkStatus, which holds
 * them under their own names.
 */
public class NovelUtils3 {
    public static void startActivitySafely(android.app.Activity arg0, android.content.Intent arg1) {
        NetworkStatus.startActivitySafely(arg0, arg1, false, true);
    }

    public static boolean isNetworkAvailable() {
        return NetworkStatus.isConnected();
    }

    public static void startActivitySafely(android.content.Context arg0, android.content.Intent arg1) {
        NetworkStatus.startActivitySafely(arg0, arg1, false, true);
    }

    /** The novel API's address ({@code …/searchbox?action=novel}). */
    public static String getNovelBaseUrl() {
        return NetworkStatus.getNovelApiUrl();
    }

    public static boolean isNetworkConnected() {
        return NetworkStatus.isConnected();
    }

    public static String md5Hex(byte[] arg0, boolean arg1) {
        return NetworkStatus.md5Hex(arg0, arg1);
    }

    public static void convertFromTranslucent(android.app.Activity activity, ToggleCallback callback) {
        NetworkStatus.convertFromTranslucent(activity, callback);
    }

    public static void convertToTranslucent(android.app.Activity activity, ToggleCallback callback) {
        NetworkStatus.convertToTranslucent(activity, callback);
    }

    public static void handleIntent(app.novel.reader.ReaderActivity arg0, boolean arg1) {
    }

    /** Follows the intent's "nextscheme" extra, if it has one. */
    public static void handleIntent(app.novel.reader.ReaderActivity arg0, android.content.Intent arg1) {
        NetworkStatus.handleNextScheme(arg0, arg1);
    }

    public static String getBaseUrl() {
        return NetworkStatus.getNovelApiUrl();
    }

    public static String getHostUrl() {
        return NetworkStatus.getBoxNovelBase();
    }

    public static String getDetailUrl() {
        return NetworkStatus.getNovelApiUrl();
    }

    public static void startActivitySimple(android.content.Context arg0, android.content.Intent arg1) {
        NetworkStatus.startActivitySafely(arg0, arg1, false, true);
    }

    public static String getBoxNovelUrl() {
        return NetworkStatus.getBoxNovelUrl();
    }

    public static boolean getNetworkType() {
        return NetworkStatus.isConnected();
    }

    public static void pay(CharSequence arg0, String arg1, com.lanmelor.Callback2<String> arg2, com.lanmelor.Callback2<String> arg3) {
    }

    /**
     * Billing stand-in: there is no payment service, so a recharge always answers unpaid.
     */
    public static void recharge(String productId, String desc, float price, String appCode,
                                RechargeSuccessCallback success, RechargeFailCallback fail) {
        if (fail != null) {
            fail.onFail();
        }
    }

    public static java.util.Calendar getMondayCalendar() {
        return NetworkStatus.getMondayCalendar();
    }

    /** Monday 00:00:00 of the week before this one (NetworkStatus's other week bound). */
    public static java.util.Calendar getSundayCalendar() {
        return NetworkStatus.getLastWeekMonday();
    }

    public static String getCurrentTimeString() {
        return NetworkStatus.currentTimestamp();
    }

    public static void startIntentSafely(android.content.Context arg0, android.content.Intent arg1) {
        NetworkStatus.startActivitySafely(arg0, arg1, false, true);
    }

    /** Day of the week, Monday 1 to Sunday 7. */
    public static int getDayType(java.util.Date arg0) {
        return NetworkStatus.getWeekdayIndex(arg0);
    }

    /** Whether bit index (1-based) of value is set. */
    public static boolean hasFlag(int arg0, int arg1) {
        return NetworkStatus.isBitSet(arg0, arg1);
    }

    private static final NovelUtils3 INSTANCE = new NovelUtils3();

    public static NovelUtils3 getInstance() {
        return INSTANCE;
    }

    public static void startActivityInNewTask(android.content.Context arg0, android.content.Intent arg1) {
        NetworkStatus.startActivitySafely(arg0, arg1, true, true);
    }

    public static void startIntent(android.content.Context arg0, android.content.Intent arg1) {
        NetworkStatus.startActivitySafely(arg0, arg1, false, true);
    }

    public static String getCurrentDateTime() {
        return NetworkStatus.currentTimestamp();
    }

    /** Day of the week, Monday 1 to Sunday 7. */
    public static int getDayOfWeek(java.util.Date arg0) {
        return NetworkStatus.getWeekdayIndex(arg0);
    }

    public static String getRecommendUrl() {
        return NetworkStatus.getBoxNovelRecommendUrl();
    }

    public static void launchIntent(android.content.Context arg0, android.content.Intent arg1) {
        NetworkStatus.startActivitySafely(arg0, arg1, false, true);
    }

    public static void init(android.content.Context arg0) {
    }

    public static void reportEvent(String arg0, String arg1) {
    }

    public static void postJsonRequest(Object arg0, String arg1, com.lanmelor.Callback2 arg2, com.lanmelor.Callback2 arg3) {
    }

}
