package com.lanmelor;

/**
 * A socket server whose sockets take their SSL settings from a SocketConfig.
 */
public interface ServerFactoryListener {
    void setSslConfig(SocketConfig sslConfig);

    SocketConfig getSslConfig();
}
