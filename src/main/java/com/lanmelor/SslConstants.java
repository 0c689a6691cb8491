/*
 * String constants naming the SSL protocol, secure random algorithm, keystore type and keystore
 * password.
 */
package com.lanmelor;

public interface SslConstants {
    String PROTOCOL= "SSL";
    String RANDOM_ALGORITHM= "SHA1PRNG";
    String KEYSTORE_PASSWORD= "changeit";
    String KEYSTORE_TYPE= "JKS";
}
