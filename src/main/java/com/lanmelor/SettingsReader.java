/*
 * Lazily created singleton that reads config values through the ReaderManager for the shared
 * application context. get and getSetting both cast their default to String and delegate to
 * readConfig, so a non-String default throws ClassCastException.
 */
package com.lanmelor;

import app.ad.model2.ReaderManager;

public class SettingsReader {
    public static SettingsReader instance;

    public static SettingsReader getInstance() {
        if (instance == null) {
            synchronized (SettingsReader.class) {
                if (instance == null) {
                    instance = new SettingsReader();
                }
            }
        }
        return instance;
    }

    /**
     * ReaderManager.getInstance is called on every read rather than held in a field here.
     */
    public final Object readConfig(String key, String defaultValue) {
        return ReaderManager.getInstance(AppContextHolder2.getInstance().context).getConfigValue(key, defaultValue);
    }

    public Object get(String arg0, java.lang.Object arg1) {
        return readConfig(arg0, (String) arg1);
    }

    public Object getSetting(String arg0, java.lang.Object arg1) {
        return readConfig(arg0, (String) arg1);
    }
}
