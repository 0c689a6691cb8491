package com.lanmelor;

/**
 * Shared text-to-speech settings.
 */
public final class ITtsConfig {
    /** Reading speed shared by the speech menus. */
    public static int speed;

    private ITtsConfig() {
    }
}
