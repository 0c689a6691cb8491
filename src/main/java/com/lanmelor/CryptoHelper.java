/*
 * Declares an encrypt step, a keyed digest and a string validity check.
 */
package com.lanmelor;

public interface CryptoHelper {
    byte[] encrypt(String key, byte[] data);

    String digest(byte[] data, byte[] key);

    boolean isValid(String value);
}
