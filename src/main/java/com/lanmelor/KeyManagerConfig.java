/*
 * Holds an optional algorithm name and provider name and builds a KeyManagerFactory from them,
 * falling back to the platform default algorithm when no algorithm is set and to the default
 * provider lookup when no provider is set.
 */
package com.lanmelor;

import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;

import javax.net.ssl.KeyManagerFactory;

public class KeyManagerConfig {

  public String algorithm;

  public String provider;

  /**
   * Throws NoSuchProviderException for an unknown provider name and NoSuchAlgorithmException when
   * the algorithm is not available.
   */
  public KeyManagerFactory createFactory() throws NoSuchProviderException, NoSuchAlgorithmException {
   return getProvider() != null ? KeyManagerFactory.getInstance(resolveAlgorithm(), getProvider()) : KeyManagerFactory.getInstance(resolveAlgorithm());
  }

  public void setProvider(String provider) {
    this.provider = provider;
  }

  public String resolveAlgorithm() {
    return algorithm == null ? KeyManagerFactory.getDefaultAlgorithm() : algorithm;
  }

  public String getProvider() {
    return provider;
  }

  /**
   * Specifies the key manager factory algorithm name.
   *
   * null means apply the default algorithm.
   */
  public void setAlgorithm(String algorithm) {
    this.algorithm = algorithm;
  }

}
