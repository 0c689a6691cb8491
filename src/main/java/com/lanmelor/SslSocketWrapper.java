package com.lanmelor;

import android.annotation.TargetApi;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;

/**
 * The client-socket counterpart of {@link SslServerSocketAdapter}: lets {@link SslConfigHelper}
 * configure an SSLSocket. getTitles returns the supported protocols, getItemNames the enabled
 * ones, getSubtitles the supported cipher suites, getIcons the enabled ones; setTitles and
 * setSubtitles set them, setTitleVisible and setSubtitleVisible need or want client auth, and
 * setIconVisible turns on host name verification.
 */
public class SslSocketWrapper implements ListItemLabels {
    public final SSLSocket socket;

    public SslSocketWrapper(SSLSocket socket) {
        this.socket = socket;
    }

    @Override
    public String[] getTitles() {
        return socket.getSupportedProtocols();
    }

    @Override
    public String[] getItemNames() {
        return socket.getEnabledProtocols();
    }

    @Override
    public void setTitleVisible(boolean need) {
        socket.setNeedClientAuth(need);
    }

    @Override
    public void setTitles(String[] protocols) {
        socket.setEnabledProtocols(protocols);
    }

    @Override
    public String[] getSubtitles() {
        return socket.getSupportedCipherSuites();
    }

    @Override
    public void setSubtitleVisible(boolean want) {
        socket.setWantClientAuth(want);
    }

    @Override
    public String[] getIcons() {
        return socket.getEnabledCipherSuites();
    }

    @Override
    public void setSubtitles(String[] cipherSuites) {
        socket.setEnabledCipherSuites(cipherSuites);
    }

    @Override
    @TargetApi(24)
    public void setIconVisible(boolean enabled) {
        if (enabled) {
            SSLParameters sslParameters = socket.getSSLParameters();
            sslParameters.setEndpointIdentificationAlgorithm("HTTPS");
            socket.setSSLParameters(sslParameters);
        }
    }
}
