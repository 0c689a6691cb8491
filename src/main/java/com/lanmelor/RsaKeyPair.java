/*
 * Holds two BigIntegers, returned as the pair's first and second values.
 */
package com.lanmelor;

import java.math.BigInteger;

public class RsaKeyPair implements BigIntegerPair {
    public BigInteger modulus;
    public BigInteger exponent;

    public RsaKeyPair(byte[] mod, byte[] exp) {
        // Bytes are read as big-endian two's complement, so a leading byte of 0x80 or above gives
        // a negative number.
        this.modulus = new BigInteger(mod);
        this.exponent = new BigInteger(exp);
    }

    @Override
    public BigInteger getFirst() {
        return this.modulus;
    }

    @Override
    public BigInteger getSecond() {
        return this.exponent;
    }
}
