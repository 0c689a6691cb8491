/*
 * A socket connection that builds a TLS socket factory just before connecting. It takes the SSL
 * context and helper from the config, wraps the context's socket factory, and then runs the base
 * connect.
 */
package com.lanmelor;

import javax.net.SocketFactory;
import javax.net.ssl.SSLContext;

public class TlsSocketConnection extends SocketConnectionBase implements ConnectionConfigurable {
	
	public SocketFactory socketFactory;
	
	
	public SocketConfig config;

	@Override
	public void setConfig(SocketConfig config) {
		this.config = config;
	}

	@Override
	public SocketConfig getConfig() {
		// Creates a default config on first use, so connect also works when setConfig was never
		// called.
		if (config == null) {
			config = new SocketConfig();
		}
		return config;
	}
	
	@Override
	public boolean connect() {
		boolean ret;
		try {
			SSLContext sslContext  = getConfig().createContext(this);
			SslConfigHelper tlsSpecConfig = getConfig().getConfigHelper();
			tlsSpecConfig.setContext(getContext());
			socketFactory = new SslSocketFactoryWrapper(tlsSpecConfig, sslContext.getSocketFactory());
			ret = super.connect();
		} catch (Exception e) {
			error(e.getMessage(), e);
			ret = false;
		}
		return ret;
	}
	
	@Override
	public SocketFactory getSocketFactory() {
		return socketFactory;
	}
	
}
