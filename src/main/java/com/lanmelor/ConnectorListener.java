package com.lanmelor;

/**
 * Told when a connector's attempt fails.
 */
public interface ConnectorListener {
    void onError(Connector connector, Exception e);
}
