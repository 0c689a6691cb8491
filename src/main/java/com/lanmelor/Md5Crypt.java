package com.lanmelor;

/**
 * MD5 based crypt(3) ("$1$"), handed on to commons-codec.
 */
public final class Md5Crypt {
    private Md5Crypt() {
    }

    public static String cryptSalt(byte[] bytes, String salt) {
        return org.apache.commons.codec.digest.Md5Crypt.md5Crypt(bytes, salt);
    }
}
