package com.lanmelor;

import java.io.InputStream;
import java.net.URL;
import java.security.KeyStore;
import java.security.SecureRandom;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

/**
 * SSL settings of a socket server or client: builds its SSLContext from a key store and a trust
 * store (each a URL; unset, the javax.net.ssl.* system properties name them) and holds the
 * protocol and cipher suite settings that are applied to each socket.
 */
public class SocketConfig {
    public String protocol;
    public String provider;
    public String keyStoreLocation;
    public String keyStorePassword;
    public String keyStoreType;
    public String trustStoreLocation;
    public String trustStorePassword;
    public String trustStoreType;
    public String secureRandomAlgorithm;
    public KeyManagerConfig keyManagerFactory;
    public TrustManagerConfig trustManagerFactory;
    public SslConfigHelper configHelper;

    public SSLContext createContext(Logger4 owner) throws Exception {
        String protocol = this.protocol == null ? SslConstants.PROTOCOL : this.protocol;
        SSLContext sslContext = provider != null
                ? SSLContext.getInstance(protocol, provider) : SSLContext.getInstance(protocol);
        owner.info("SSL protocol '" + sslContext.getProtocol() + "' provider '" + sslContext.getProvider() + "'");
        sslContext.init(createKeyManagers(owner), createTrustManagers(owner), createSecureRandom(owner));
        return sslContext;
    }

    public SslConfigHelper getConfigHelper() {
        if (configHelper == null) {
            configHelper = new SslConfigHelper();
        }
        return configHelper;
    }

    /** Null when no key store is named, so the SSLContext uses its default key managers. */
    public KeyManager[] createKeyManagers(Logger4 owner) throws Exception {
        String location = locate(keyStoreLocation, "javax.net.ssl.keyStore");
        if (location == null) {
            return null;
        }
        String password = keyStorePassword != null ? keyStorePassword
                : System.getProperty("javax.net.ssl.keyStorePassword", SslConstants.KEYSTORE_PASSWORD);
        KeyStore keyStore = loadKeyStore(location, keyStoreType, "javax.net.ssl.keyStoreType", password);
        KeyManagerFactory factory = (keyManagerFactory != null ? keyManagerFactory : new KeyManagerConfig()).createFactory();
        owner.info("key manager algorithm '" + factory.getAlgorithm() + "' provider '" + factory.getProvider() + "'");
        factory.init(keyStore, password.toCharArray());
        return factory.getKeyManagers();
    }

    /** Null when no trust store is named, so the SSLContext uses its default trust managers. */
    public TrustManager[] createTrustManagers(Logger4 owner) throws Exception {
        String location = locate(trustStoreLocation, "javax.net.ssl.trustStore");
        if (location == null) {
            return null;
        }
        String password = trustStorePassword != null ? trustStorePassword
                : System.getProperty("javax.net.ssl.trustStorePassword", SslConstants.KEYSTORE_PASSWORD);
        KeyStore trustStore = loadKeyStore(location, trustStoreType, "javax.net.ssl.trustStoreType", password);
        TrustManagerFactory factory = (trustManagerFactory != null ? trustManagerFactory : new TrustManagerConfig()).createTrustManagerFactory();
        owner.info("trust manager algorithm '" + factory.getAlgorithm() + "' provider '" + factory.getProvider() + "'");
        factory.init(trustStore);
        return factory.getTrustManagers();
    }

    public SecureRandom createSecureRandom(Logger4 owner) throws Exception {
        String algorithm = secureRandomAlgorithm == null ? SslConstants.RANDOM_ALGORITHM : secureRandomAlgorithm;
        SecureRandom random = SecureRandom.getInstance(algorithm);
        owner.info("secure random algorithm '" + random.getAlgorithm() + "' provider '" + random.getProvider() + "'");
        return random;
    }

    /** The set location, else the file the system property names as a file: URL, else null. */
    public String locate(String location, String property) {
        if (location != null) {
            return location;
        }
        String path = System.getProperty(property);
        return path == null ? null : "file:" + path;
    }

    public KeyStore loadKeyStore(String location, String type, String typeProperty, String password) throws Exception {
        if (type == null) {
            type = System.getProperty(typeProperty, SslConstants.KEYSTORE_TYPE);
        }
        KeyStore keyStore = KeyStore.getInstance(type);
        try (InputStream in = new URL(location).openStream()) {
            keyStore.load(in, password.toCharArray());
        }
        return keyStore;
    }
}
