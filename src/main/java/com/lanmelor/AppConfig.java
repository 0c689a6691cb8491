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

    /**
     * Supplies the switch parameters added to the SDK's page URLs; none unless the host sets one.
     */
    public static SwitchConfig.ParamsProvider paramsProvider;

    public static AppConfig getInstance() {
        return INSTANCE;
    }
}
