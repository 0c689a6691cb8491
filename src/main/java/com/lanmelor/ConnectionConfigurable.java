package com.lanmelor;

/**
 * A socket server or client whose sockets take their SSL settings from a SocketConfig.
 */
public interface ConnectionConfigurable {
    void setConfig(SocketConfig config);

    SocketConfig getConfig();
}
