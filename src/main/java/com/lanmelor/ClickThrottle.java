package com.lanmelor;

/** Written from its callers. */

public class ClickThrottle {
    public static boolean isThrottled(int arg0) {
        return ReaderUtility.isThrottled(arg0);
    }

    public static void pauseWebView(com.baidu.searchbox.noveladapter.browser.NovelLightBrowserWebViewWarpper.WebViewWrapper arg0) {
    }

    public static void management(android.view.View arg0) {
    }

    public static boolean isThrottled(long arg0) {
        return ReaderUtility.isThrottled(arg0);
    }

    public static String formatTime(long arg0) {
        return null;
    }

    public static void hideKeyboard(android.view.View arg0) {
    }

    public static Object getOfflineDataPath() {
        return AppUtils2.getOfflineDataPath();
    }

    public static Integer textColor;
    public static boolean findSampleTextColor(android.view.ViewGroup arg0) {
        return false;
    }

}
