package com.lanmelor;

/**
 * App-wide settings.
 */
public class AppConfig {
    public static final boolean DEBUG = false;

    private static final AppConfig INSTANCE = new AppConfig();

    /**
     * Delay before cached download records are written to the database.
     */
    public long syncDelayMillis = 2000L;

    public static AppConfig getInstance() {
        return INSTANCE;
    }
}
