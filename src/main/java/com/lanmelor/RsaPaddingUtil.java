/*
 * Raw RSA helpers built on BigInteger. decrypt reads the key pair as modulus then exponent,
 * interprets the input as an unsigned integer that must be below the modulus, raises it to the
 * exponent modulo the modulus, and returns the result as a byte array as long as the modulus. No
 * padding is added or checked here; BadPaddingException only signals an input that is too large.
 */
package com.lanmelor;

import java.math.BigInteger;
import java.security.SecureRandom;

import javax.crypto.BadPaddingException;

public final class RsaPaddingUtil {


    public static final SecureRandom RANDOM = new SecureRandom();

    public static int byteLength(BigInteger bigInteger) {
        // Rounds the bit count up to whole bytes, e.g. a 2048-bit modulus gives (2048 + 7) >> 3 =
        // 256.
        return (bigInteger.bitLength() + 7) >> 3;
    }

    public static byte[] decrypt(byte[] bytes, BigIntegerPair key) throws BadPaddingException {
        return modPowDecrypt(bytes, key.getFirst(), key.getSecond());
    }

    public static BigInteger toBigInteger(byte[] bytes, BigInteger modulus) throws BadPaddingException {
        // Signum 1 reads the bytes as unsigned, so an input starting with 0xFF is not taken as
        // negative.
        BigInteger bigInteger = new BigInteger(1, bytes);
        if (bigInteger.compareTo(modulus) >= 0) {
            throw new BadPaddingException("Message is larger than modulus");
        }
        return bigInteger;
    }

    public static byte[] modPowDecrypt(byte[] bytes, BigInteger modulus, BigInteger exponent) throws BadPaddingException {
        BigInteger message = toBigInteger(bytes, modulus);
        return toFixedLengthBytes(message.modPow(exponent, modulus), byteLength(modulus));
    }

    public static byte[] toFixedLengthBytes(BigInteger bigInteger, int fixedLength) {
        byte[] byteArray = bigInteger.toByteArray();
        int length = byteArray.length;
        if (length == fixedLength) {
            return byteArray;
        }
        // toByteArray adds a zero sign byte when the top bit is set, e.g. 257 bytes for a 256-byte
        // value, so that byte is dropped.
        if (length == fixedLength + 1 && byteArray[0] == 0) {
            // drop the leading sign byte
            byte[] trimmed = new byte[fixedLength];
            System.arraycopy(byteArray, 1, trimmed, 0, fixedLength);
            return trimmed;
        }
        // Shorter results are left-padded with zeros, e.g. 3 bytes fitted into 4 become one zero
        // byte followed by the three.
        if (length < fixedLength) {
            byte[] padded = new byte[fixedLength];
            System.arraycopy(byteArray, 0, padded, fixedLength - length, length);
            return padded;
        }
        return null;
    }

    public static byte[] copyRange(byte[] bytes, int start, int length) {
        // Returns the input array itself, not a copy, when the range covers the whole array.
        if (start == 0 && length == bytes.length) {
            return bytes;
        }
        byte[] result = new byte[length];
        System.arraycopy(bytes, start, result, 0, length);
        return result;
    }

}
