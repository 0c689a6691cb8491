/*
 * Creates SSL sockets through a delegate SSLSocketFactory and hands each new socket, wrapped in an
 * SslSocketWrapper, to an SslConfigHelper before returning it. All four createSocket overloads
 * take the same path: delegate, cast, wrap, apply, then return the unwrapped socket.
 */
package com.lanmelor;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;

import javax.net.SocketFactory;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public class SslSocketFactoryWrapper extends SocketFactory {
    public final SslConfigHelper sessionCallback;
    public final SSLSocketFactory delegate;

    /**
     * Wraps the given {@link SSLSocketFactory} delegate factory in a wrapper
     * implementation that executes a callback with every {@link SSLSocket} created through this
     * factory.
     */
    public SslSocketFactoryWrapper(SslConfigHelper sessionCallback, SSLSocketFactory delegate) {
        this.sessionCallback = sessionCallback;
        this.delegate = delegate;
    }

    @Override
    public Socket createSocket(String s, int i) throws IOException, UnknownHostException {
        // The cast requires the delegate to return an SSLSocket; anything else throws
        // ClassCastException, and delegate exceptions propagate unchanged.
        SSLSocket socket = (SSLSocket) delegate.createSocket(s, i);

        SslSocketWrapper wrapper = new SslSocketWrapper(socket);
        // The callback runs before the caller receives the socket, so whatever it applies is in
        // place before first use.
        sessionCallback.applyTo(wrapper);

        // The caller gets the underlying socket, not the wrapper that was handed to the callback.
        return socket;
    }

    @Override
    public Socket createSocket(String s, int i, InetAddress inetAddress, int i2) throws IOException, UnknownHostException {
        // Same path as the host-and-port overload, with the given local address and port.
        SSLSocket socket = (SSLSocket) delegate.createSocket(s, i, inetAddress, i2);

        SslSocketWrapper wrapper = new SslSocketWrapper(socket);
        sessionCallback.applyTo(wrapper);

        return socket;
    }

    @Override
    public Socket createSocket(InetAddress inetAddress, int i) throws IOException {
        // Same path, connecting to an address instead of a host name.
        SSLSocket socket = (SSLSocket) delegate.createSocket(inetAddress, i);

        SslSocketWrapper wrapper = new SslSocketWrapper(socket);
        sessionCallback.applyTo(wrapper);

        return socket;
    }

    @Override
    public Socket createSocket(InetAddress inetAddress, int i, InetAddress inetAddress2, int i2) throws IOException {
        // Same path, with an address target plus a local address and port.
        SSLSocket socket = (SSLSocket) delegate.createSocket(inetAddress, i, inetAddress2, i2);

        SslSocketWrapper wrapper = new SslSocketWrapper(socket);
        sessionCallback.applyTo(wrapper);

        return socket;
    }
}
