package com.lanmelor;

import org.apache.commons.codec.digest.Sha2Crypt;

/**
 * SHA-2 based crypt(3) ("$5$" SHA-256, "$6$" SHA-512), handed on to commons-codec.
 */
public final class DigestCrypt {
    private DigestCrypt() {
    }

    /** SHA-512 with a random salt. */
    public static String cryptDefault(byte[] bytes) {
        return Sha2Crypt.sha512Crypt(bytes);
    }

    public static String cryptSha512(byte[] bytes, String salt) {
        return Sha2Crypt.sha512Crypt(bytes, salt);
    }

    public static String cryptSha256(byte[] bytes, String salt) {
        return Sha2Crypt.sha256Crypt(bytes, salt);
    }
}
