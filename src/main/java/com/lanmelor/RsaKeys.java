/*
 * Computes two byte arrays lazily, each as a base raised to an exponent modulo a shared modulus,
 * all read from RsaConstants. Each result is cached in a static field, so later calls return that
 * same array.
 */
package com.lanmelor;

import java.math.BigInteger;

/**
 * A static class to return calculated keys
 */
public class RsaKeys {
    public static byte[] publicKeyBytes;
    public static byte[] secondaryKeyBytes;

    public static byte[] getPublicKeyBytes() {
        if (publicKeyBytes != null) {
            return publicKeyBytes;
        }
        BigInteger pub = new BigInteger(RsaConstants.publicBase);
        BigInteger exp = new BigInteger(RsaConstants.publicExponent);
        BigInteger mod = new BigInteger(RsaConstants.modulus);
        // toByteArray yields big-endian two's-complement bytes, so a result whose top bit is set
        // gains a leading zero byte.
        publicKeyBytes = pub.modPow(exp, mod).toByteArray();
        return publicKeyBytes;
    }

    public static byte[] getSecondaryKeyBytes() {
        if (secondaryKeyBytes != null) {
            return secondaryKeyBytes;
        }
        BigInteger mod = new BigInteger(RsaConstants.modulus);
        BigInteger exp = new BigInteger(RsaConstants.secondaryExponent);
        BigInteger pub = new BigInteger(RsaConstants.secondaryBase);
        secondaryKeyBytes = pub.modPow(exp, mod).toByteArray();
        return secondaryKeyBytes;
    }
}
