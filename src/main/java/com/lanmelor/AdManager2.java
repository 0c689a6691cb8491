package com.lanmelor;

/** Written from its callers. */

public class AdManager2 extends com.lanmelor.AdManager {
    private static AdManager2 sInstance;

    /** The reader's one ad manager, made on first use. */
    public static synchronized AdManager2 getInstance() {
        if (sInstance == null) {
            sInstance = new AdManager2();
        }
        return sInstance;
    }

    public static app.core.model.core.core.LoadFailure get() {
        return null;
    }

    public static boolean isAdShowing() {
        return false;
    }

    public static android.graphics.Bitmap resolveAdBitmap(android.graphics.Bitmap arg0, android.view.View arg1) {
        return null;
    }

    public static void setLastUpdateTime(long arg0) {
    }

    public static void setPageIndex(int arg0) {
    }

    public static void setAdState(int arg0) {
    }

    public static void setAdVisible(boolean arg0) {
    }

    public static boolean isAdPending() {
        return false;
    }

    public static android.graphics.Bitmap getAdBitmap() {
        return null;
    }

    public static boolean isAdReady() {
        return false;
    }

    public static boolean isRunning() {
        return false;
    }

    public static void handleEvent(int arg0) {
    }

    public static int getBatchSize() {
        return 0;
    }

    public static void refreshBitmap() {
    }

    public static void requestRefresh(boolean arg0) {
    }

    public static int adState;
    public static boolean isAdEnabled() {
        return false;
    }

    public static boolean hasAdBitmap() {
        return false;
    }

    public static com.lanmelor.AdProvider provider;
    public static long getPlayPosition() {
        return 0L;
    }

    public static int getAdInterval() {
        return 0;
    }

    public static boolean isShowing() {
        return false;
    }

    public static void setShowing(boolean arg0) {
    }

    public static void showNextAd(boolean arg0) {
    }

    public void setMode(int arg0) {
    }

    public void setEnabled(boolean arg0) {
    }

    public boolean isVisible() {
        return false;
    }

    public int getAdCount() {
        return 0;
    }

    public void showAd(android.view.ViewGroup arg0) {
    }

    /** The counter kept since the last ad; ReaderUtility.resetPageCounters sets it to 0. */
    public static long getLastAdTime() {
        return lastAdShowTime;
    }

    public static long lastAdShowTime;
    public static long lastAdClickTime;
    public static long getCurrentChapterId() {
        return 0L;
    }

    public static Object listener;
    public void loadAd(android.view.ViewGroup arg0, com.lanmelor.AdRequest arg1) {
    }

    public void requestAd(com.lanmelor.AdRequest arg0) {
    }

    /** Whether the in-page ad has shifted the page; the ad stand-in never does. */
    public boolean isShifted() {
        return false;
    }

    public boolean isAdLoading() {
        return false;
    }

    public boolean isAdShown() {
        return false;
    }

    public static boolean autoRefresh;
    public static com.lanmelor.AdManager2.Banner banner;

    public static class Banner {
    }

}
