package com.lanmelor;

/** Written from its callers. */

public class ScreenUtil {
    public static float dpToPx(float arg0) {
        return arg0 * android.content.res.Resources.getSystem().getDisplayMetrics().density;
    }

    /** The height of the system status bar in pixels; 0 when the system names none. */
    public static int getStatusBarHeight() {
        android.content.res.Resources res = android.content.res.Resources.getSystem();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    public static int getScreenWidth() {
        return android.content.res.Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getDisplayRotation(android.content.Context arg0) {
        return 0;
    }

    public static int getScreenHeight(android.content.Context arg0) {
        return 0;
    }

    public static int getScreenWidth(android.content.Context arg0) {
        return arg0.getResources().getDisplayMetrics().widthPixels;
    }

    public static float getDensity() {
        return 0f;
    }

    public static int getNavigationBarHeight(android.content.Context arg0) {
        return 0;
    }

}
