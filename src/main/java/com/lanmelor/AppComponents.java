package com.lanmelor;

/**
 * A logging setup the program can find and use: its named loggers, its markers and its
 * per-thread context store.
 */
public interface AppComponents {

    /** Makes the setup ready; called once, before the other getters are used. */
    void initialize();

    EventChannelProvider getSettings();

    NetworkClient getNetworkClient();

    StorageProvider getStorage();

    /** The logging API version the setup was built for. */
    String getVersion();
}
