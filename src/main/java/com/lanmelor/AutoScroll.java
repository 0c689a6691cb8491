package com.lanmelor;

/** Written from its callers; the auto page turn itself is PluginUtils' (start, stop, speed, touch). */

public class AutoScroll {
    public static int getIntPref(String arg0, int arg1) {
        return PluginUtils.getPrefInt(arg0, arg1);
    }

    public static void setScrollSpeed(int arg0) {
        PluginUtils.setScrollSpeed(arg0);
    }

    public static void resetState() {
    }

    public static void showExitHint() {
        PluginUtils.showExitHint();
    }

    public static boolean enabled;
    public static Object screenHeight;
    public static Object screenWidth;
    public static void showAutoScrollHint() {
    }

    public static void start(boolean arg0) {
        PluginUtils.start(arg0);
    }

    public static boolean isScrolling;
    public static void reset() {
        PluginUtils.reset();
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
        return PluginUtils.onTouch(arg0, arg1, arg2, arg3);
    }

    public static boolean active;
    public static boolean running;
    public static void stop() {
        PluginUtils.stop();
    }

    public void draw(android.graphics.Bitmap arg0, android.graphics.Bitmap arg1, android.graphics.Canvas arg2) {
    }

}
