package com.lanmelor;

import javax.net.SocketFactory;
import javax.net.ssl.SSLContext;

public class TlsSocketConnection extends SocketConnectionBase implements ConnectionConfigurable {
	
	public SocketFactory socketFactory;
	
	
	public ConnectionConfig config;

	@Override
	public void setConfig(ConnectionConfig config) {
		this.config = config;
	}

	@Override
	public ConnectionConfig getConfig() {
		// Creates a default config on first use when none was set.
		if (config == null) {
			config = new ConnectionConfig();
		}
		return config;
	}
	
	@Override
	public boolean connect() {
		boolean ret;
		try {
			SSLContext sslContext  = getConfig().createSslContext(this);
			TlsSpecConfig tlsSpecConfig = getConfig().getTlsSpecConfig();
			tlsSpecConfig.setContext(getContext());
			// The wrapper is built before super.connect(). getSocketFactory() returns null until
			// connect() has run.
			socketFactory = new SslSocketFactoryWrapper(tlsSpecConfig, sslContext.getSocketFactory());
			ret = super.connect();
		} catch (Exception e) {
			// Any failure is logged and reported as false rather than thrown.
			logError(e.getMessage(), e);
			ret = false;
		}
		return ret;
	}
	
	@Override
	public SocketFactory getSocketFactory() {
		return socketFactory;
	}
	
}
