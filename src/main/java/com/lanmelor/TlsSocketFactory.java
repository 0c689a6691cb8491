/*
 * SSLSocketFactory wrapper that delegates each socket creation to another factory and then sets
 * which TLS protocol versions the returned socket may use. Each createSocket overload passes its
 * result through applyProtocols, while cipher-suite queries are forwarded unchanged.
 */
package com.lanmelor;

import android.os.Build;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public class TlsSocketFactory extends SSLSocketFactory {

    public static final String[] modernProtocols = {"TLSv1", "TLSv1.1", "TLSv1.2", "TLSv1.3"};
    /**
     * The same list without TLSv1.3, used below Android Q.
     */
    public static final String[] legacyProtocols = {"TLSv1", "TLSv1.1", "TLSv1.2"};
    public final SSLSocketFactory delegate;

    public TlsSocketFactory(SSLSocketFactory delegate) {
        this.delegate = delegate;
    }

    public final Socket applyProtocols(Socket socket) {
        // Plain sockets are returned untouched; only SSLSockets get their protocols set.
        if (socket instanceof SSLSocket) {
            String[] protocolsOfVersion;
            // Android Q is API level 29, and from there TLSv1.3 is enabled as well.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                protocolsOfVersion = modernProtocols;
            } else {
                protocolsOfVersion = legacyProtocols;
            }
            ((SSLSocket) socket).setEnabledProtocols(protocolsOfVersion);
        }
        return socket;
    }

    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        // Layers TLS over the existing socket s; autoClose decides whether closing the TLS socket
        // also closes s.
        return applyProtocols(delegate.createSocket(s, host, port, autoClose));
    }

    @Override
    public String[] getDefaultCipherSuites() {
        // Cipher suites are not filtered here, only protocol versions.
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException, UnknownHostException {
        return applyProtocols(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException, UnknownHostException {
        return applyProtocols(delegate.createSocket(host, port, localHost, localPort));
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return applyProtocols(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return applyProtocols(delegate.createSocket(address, port, localAddress, localPort));
    }
}
