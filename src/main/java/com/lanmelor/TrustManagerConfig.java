/*
 * Builds a TrustManagerFactory from an optional algorithm and provider name, falling back to the
 * platform default algorithm when none is set.
 */
package com.lanmelor;

import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;

import javax.net.ssl.TrustManagerFactory;

public class TrustManagerConfig {
    public String algorithm, provider;

    public TrustManagerFactory createTrustManagerFactory() throws NoSuchProviderException, NoSuchAlgorithmException {
        // When a provider is set, it must supply the algorithm, or getInstance throws
        // NoSuchProviderException or NoSuchAlgorithmException.
        return getProvider() != null ? TrustManagerFactory.getInstance(getAlgorithm(), getProvider()) : TrustManagerFactory.getInstance(getAlgorithm());
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public String getAlgorithm() {
        return this.algorithm == null ? TrustManagerFactory.getDefaultAlgorithm() : this.algorithm;
    }

    public String getProvider() {
        return this.provider;
    }

    public void setAlgorithm(String algorithm) {
        this.algorithm = algorithm;
    }
}
