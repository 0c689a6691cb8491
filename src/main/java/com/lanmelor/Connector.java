package com.lanmelor;

import java.net.Socket;
import java.util.concurrent.Callable;

import javax.net.SocketFactory;

/**
 * Connects a socket when called, telling its listener of each failed attempt.
 */
public interface Connector extends Callable<Socket> {
    void setSocketFactory(SocketFactory socketFactory);

    void setListener(ConnectorListener listener);
}
