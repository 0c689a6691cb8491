/*
 * Unix-style crypt front end that picks the scheme from the salt prefix: $6$ for SHA-512, $5$ for
 * SHA-256, $1$ for MD5, and any other salt for the default scheme; a null salt uses DigestCrypt's
 * default.
 */
package com.lanmelor;

import java.nio.charset.StandardCharsets;

public class UnixCrypt {

    public static String cryptAuto(String text) {
        return cryptString(text, (String) null);
    }

    /**
     * Text is encoded as UTF-8 before hashing.
     */
    public static String cryptString(String text, String salt) {
        return cryptBytes(text.getBytes(StandardCharsets.UTF_8), salt);
    }

    public static String cryptBytesAuto(byte[] bytes) {
        return cryptBytes(bytes, (String) null);
    }

    public static String cryptBytes(byte[] bytes, String salt) {
        if (salt == null) {
            return DigestCrypt.cryptDefault(bytes);
        }
        if (salt.startsWith("$6$")) {
            return DigestCrypt.cryptSha512(bytes, salt);
        }
        if (salt.startsWith("$5$")) {
            return DigestCrypt.cryptSha256(bytes, salt);
        }
        if (salt.startsWith("$1$")) {
            return Md5Crypt.cryptSalt(bytes, salt);
        }
        return DefaultCrypt.cryptSalt(bytes, salt);
    }
}
