package com.lanmelor;

/** Written from its callers. */

public class ScreenUtil {
    public static float dpToPx(float arg0) {
        return 0f;
    }

    public static Object getStatusBarHeight() {
        return null;
    }

    public static int getScreenWidth() {
        return 0;
    }

    public static int getDisplayRotation(android.content.Context arg0) {
        return 0;
    }

    public static int getScreenHeight(android.content.Context arg0) {
        return 0;
    }

    public static int getScreenWidth(android.content.Context arg0) {
        return 0;
    }

    public static float getDensity() {
        return 0f;
    }

    public static int getNavigationBarHeight(android.content.Context arg0) {
        return 0;
    }

}
