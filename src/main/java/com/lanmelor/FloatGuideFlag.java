package com.lanmelor;

/** Written from its callers. */

public class FloatGuideFlag {
    public static boolean enabled;
    public static void showGuide() {
    }

    public static void dismissGuide() {
    }

    public static void resetState() {
    }

    public static void resetGuide() {
    }

    public static boolean guideShown;
    public static boolean guideAvailable;
    public static void markShown() {
    }

    public static void dismiss() {
    }

    public static void reset() {
    }

    public static void restore() {
    }

}
