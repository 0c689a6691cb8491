package com.lanmelor;

/**
 * The traditional DES based crypt(3) with a two-character salt, handed on to commons-codec.
 */
public final class DefaultCrypt {
    private DefaultCrypt() {
    }

    public static String cryptSalt(byte[] bytes, String salt) {
        return org.apache.commons.codec.digest.UnixCrypt.crypt(bytes, salt);
    }
}
