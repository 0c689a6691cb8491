/*
 * Server base that wraps socket creation in TLS. start builds an SSLContext from the SSL config,
 * gives the config helper the server's context, and installs a SecureServerSocketFactory before
 * delegating to SocketServer.start. If no config was set, one is created on first access. A setup
 * failure is reported through error, and the parent start is then skipped.
 */
package com.lanmelor;

import javax.net.ServerSocketFactory;
import javax.net.ssl.SSLContext;

public abstract class SslServerBase<E> extends SocketServer<E> implements ServerFactoryListener {
    public ServerSocketFactory serverSocketFactory;
    public SocketConfig sslConfig;

    @Override
    public void setSslConfig(SocketConfig sslConfig) {
        this.sslConfig = sslConfig;
    }

    @Override
    public ServerSocketFactory getServerSocketFactory(){
        // Null until start has built the factory successfully.
        return this.serverSocketFactory;
    }
    @Override
    public SocketConfig getSslConfig() {
        // Because of this lazy default, setSslConfig must be called before start for a custom
        // config to take effect.
        if (sslConfig == null) {
            sslConfig = new SocketConfig();
        }
        return sslConfig;
    }

    @Override
    public void start() {
        try {
            SSLContext sslContext = getSslConfig().createContext(this);
            SslConfigHelper sslConfigHelper = getSslConfig().getConfigHelper();
            sslConfigHelper.setContext(getContext());
            serverSocketFactory = new SecureServerSocketFactory(sslConfigHelper, sslContext.getServerSocketFactory());
            super.start();
        } catch (Exception e) {
            error(e.getMessage(), e);
        }
    }
}
