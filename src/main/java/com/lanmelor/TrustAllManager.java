/*
 * X509 trust manager whose client and server checks are passed to the platform's default trust
 * manager. A new default manager is looked up on every check call.
 */
package com.lanmelor;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public final class TrustAllManager implements X509TrustManager {

    // 证书校验交给系统默认的信任管理器
    private static X509TrustManager defaultTrustManager() throws CertificateException {
        try {
            // Uses the default algorithm, so the result follows the platform's standard trust
            // configuration.
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the system default trust store.
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            // Setup failures are reported as CertificateException so callers see them as failed
            // certificate checks.
            throw new CertificateException(e);
        }
        // Reached only if the factory returns no X509 manager.
        throw new CertificateException("No default X509TrustManager");
    }

    @Override
    public final void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        // Any exception from the default manager propagates, rejecting the chain.
        defaultTrustManager().checkClientTrusted(chain, authType);
    }

    @Override
    public final void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        defaultTrustManager().checkServerTrusted(chain, authType);
    }

    @Override
    public final X509Certificate[] getAcceptedIssuers() {
        // Always reports an empty list of accepted issuers.
        return new X509Certificate[0];
    }
}
