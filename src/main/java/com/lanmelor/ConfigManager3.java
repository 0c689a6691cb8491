package com.lanmelor;

public class ConfigManager3 {
    public static ConfigManager3 instance;

    public AdLoader2 helper = new AdLoader2();

    /**
     * Lazily creates the shared instance and checks again under the class lock before creating it.
     */
    public static ConfigManager3 getInstance() {
        if (instance == null) {
            synchronized (ConfigManager3.class) {
                if (instance == null) {
                    instance = new ConfigManager3();
                }
            }
        }
        return instance;
    }
}
