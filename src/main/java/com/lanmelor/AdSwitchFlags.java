/*
 * Process-wide static ad switches. adEnabled and inReader have setters, inDetail is set directly,
 * and isStuck just forwards to LogRouter.
 */
package com.lanmelor;

public class AdSwitchFlags {

    public static boolean adEnabled;
    public static boolean inReader;
    public static boolean inDetail;

    public static boolean isStuck() {
        return LogRouter.getInstance().isStuck();
    }

    public static void setAdEnabled(boolean enabled) {
        adEnabled = enabled;
    }


    public static void setInReader(boolean inReader) {
        AdSwitchFlags.inReader = inReader;
    }
}
