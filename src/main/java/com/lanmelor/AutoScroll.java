package com.lanmelor;

/** Written from its callers. */

public class AutoScroll {
    public static int getIntPref(String arg0, int arg1) {
        return 0;
    }

    public static void setScrollSpeed(int arg0) {
    }

    public static void resetState() {
    }

    public static void showExitHint() {
    }

    public static boolean enabled;
    public static Object screenHeight;
    public static Object screenWidth;
    public static void showAutoScrollHint() {
    }

    public static void start(boolean arg0) {
    }

    public static boolean isScrolling;
    public static void reset() {
    }

    public static boolean scrollActive;
    public static boolean hintShown;
    public static AutoScroll instance;
    public static boolean autoScrollEnabled;
    public static boolean autoStartPending;
    public static boolean scrollingDisabled;
    public static Object onDrag(int arg0, int arg1) {
        return null;
    }

    public static Object onTouch(int arg0, int arg1, int arg2, int arg3) {
        return null;
    }

    public static boolean active;
    public static boolean running;
    public static void stop() {
    }

    public void draw(android.graphics.Bitmap arg0, android.graphics.Bitmap arg1, android.graphics.Canvas arg2) {
    }

}
