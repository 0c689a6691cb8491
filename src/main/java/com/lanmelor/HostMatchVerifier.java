/*
 * Checks TLS hostnames against the host fixed at construction instead of the name the connection
 * passes in, leaving the certificate match itself to the platform's default HttpsURLConnection
 * verifier.
 */
package com.lanmelor;

import android.text.TextUtils;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public class HostMatchVerifier implements HostnameVerifier {

    public String hostName;

    public HostMatchVerifier(String hostName) {
        this.hostName = hostName;
    }

    @Override
    public boolean verify(String cname, SSLSession sslSession) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostName, sslSession);
    }

    /**
     * Two verifiers are equal only when both hold the same non-empty host, so one with an empty or
     * null host is not equal even to itself.
     */
    @Override
    public boolean equals(Object o) {
        if (TextUtils.isEmpty(hostName) || !(o instanceof HostMatchVerifier)) {
            return false;
        } else {
            HostMatchVerifier other = (HostMatchVerifier) o;
            if (TextUtils.isEmpty(other.hostName)) {
                return false;
            }
            return this.hostName.equals(other.hostName);
        }
    }
}
