package com.lanmelor;

/**
 * Supplies an app ID string and a NetworkClient to its callers.
 */
public interface ShareConfigProvider {
    String getAppId();

    NetworkClient getNetworkClient();
}
