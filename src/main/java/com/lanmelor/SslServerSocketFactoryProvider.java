/*
 * Gives the local HTTP server an SSL server socket factory, built from a SocketConfig that
 * getConfig creates with defaults if none was set.
 */
package com.lanmelor;

import javax.net.ServerSocketFactory;
import javax.net.ssl.SSLContext;

public class SslServerSocketFactoryProvider extends LocalHttpServer implements ConnectionConfigurable {

    public SocketConfig config;
    public ServerSocketFactory socketFactory;

    @Override
    public void setConfig(SocketConfig config) {
        this.config = config;
    }

    @Override
    public ServerSocketFactory createServerSocketFactory() throws Exception {
        // Built once and cached; a later setConfig does not rebuild it.
        if (socketFactory == null) {
            SSLContext serverSslContext = this.getConfig().createContext(this);
            SslConfigHelper sslConfig = this.getConfig().getConfigHelper();
            // The helper gets this server's context before the platform factory is wrapped with
            // it.
            sslConfig.setContext(this.getContext());
            socketFactory = new SecureServerSocketFactory(sslConfig, serverSslContext.getServerSocketFactory());
        }
        return socketFactory;
    }

    @Override
    public SocketConfig getConfig() {
        if (config == null) {
            config = new SocketConfig();
        }
        return config;
    }

}
