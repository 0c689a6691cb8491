package com.lanmelor;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;

import javax.net.ServerSocketFactory;
import javax.net.ssl.SSLServerSocket;

/**
 * Server socket factory that applies the SSL settings of a {@link SslConfigHelper} to every
 * socket the wrapped SSL factory makes.
 */
public class SecureServerSocketFactory extends ServerSocketFactory {
    public final SslConfigHelper config;
    public final ServerSocketFactory delegate;

    public SecureServerSocketFactory(SslConfigHelper config, ServerSocketFactory delegate) {
        this.config = config;
        this.delegate = delegate;
    }

    @Override
    public ServerSocket createServerSocket(int port) throws IOException {
        return configure((SSLServerSocket) delegate.createServerSocket(port));
    }

    @Override
    public ServerSocket createServerSocket(int port, int backlog) throws IOException {
        return configure((SSLServerSocket) delegate.createServerSocket(port, backlog));
    }

    @Override
    public ServerSocket createServerSocket(int port, int backlog, InetAddress ifAddress) throws IOException {
        return configure((SSLServerSocket) delegate.createServerSocket(port, backlog, ifAddress));
    }

    public ServerSocket configure(SSLServerSocket socket) {
        config.applyTo(new SslServerSocketAdapter(socket));
        return socket;
    }
}
