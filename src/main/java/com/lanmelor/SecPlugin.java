package com.lanmelor;

/**
 * A plugin of the security SDK, started with the collector's hidden start string.
 */
public interface SecPlugin {
    void onInit(String arg);
}
