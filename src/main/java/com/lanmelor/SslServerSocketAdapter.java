/*
 * Maps the ListItemLabels accessors onto an SSLServerSocket's configuration. Titles and item names
 * are its supported and enabled protocols, and subtitles and icons are its supported and enabled
 * cipher suites. The three visibility flags set need-client-auth, want-client-auth and HTTPS
 * endpoint identification.
 */
package com.lanmelor;

import android.annotation.TargetApi;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLServerSocket;

public class SslServerSocketAdapter implements ListItemLabels {
    public final SSLServerSocket socket;

    public SslServerSocketAdapter(SSLServerSocket serverSocket) {
        socket = serverSocket;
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
        // On an SSLServerSocket, setting need-client-auth replaces any want-client-auth setting
        // and the reverse, so the later of the two calls wins.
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
        // false leaves the parameters unchanged. getSSLParameters returns a copy, so the change
        // takes effect only once it is written back.
        if (enabled) {
            SSLParameters sslParameters = socket.getSSLParameters();
            sslParameters.setEndpointIdentificationAlgorithm("HTTPS");
            socket.setSSLParameters(sslParameters);
        }
    }
}
