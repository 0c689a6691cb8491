package com.lanmelor;

/**
 * App state the device report fills in: the installed (non-system) apps as a JSON array text.
 */
public class AppConfig3 {

    private static final AppConfig3 INSTANCE = new AppConfig3();

    public volatile String installedAppsJson;

    public static AppConfig3 getInstance() {
        return INSTANCE;
    }
}
