package com.lanmelor;

/** Written from its callers. */

public class DimenResolver {
    /** The display's width in pixels. */
    public static int getScreenWidth() {
        return android.content.res.Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    /** dp to pixels with the system display density, rounded. */
    public static int dpToPx(float arg0) {
        return (int) (arg0 * android.content.res.Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPx(int arg0) {
        return dpToPx((float) arg0);
    }

    public static int toPx(float arg0) {
        return 0;
    }

    public static int dp(float arg0) {
        return 0;
    }

    /** The display's height in pixels. */
    public static int getScreenHeight() {
        return android.content.res.Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    public static int getTopMargin() {
        return 0;
    }

    public static int resolveDimen(int arg0) {
        return 0;
    }

    /** Height of the system status bar in pixels, 0 when the system names none. */
    public static int getStatusBarHeight() {
        android.content.res.Resources res = android.content.res.Resources.getSystem();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
