package com.lanmelor;

/**
 * The Java-side root check of SecurityChecker.
 */
public final class RootChecker {
    private RootChecker() {
    }

    public static boolean isRooted() {
        return RootProbe.checkSupersu();
    }
}
