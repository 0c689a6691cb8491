/*
 * Hashes a string with a named MessageDigest algorithm and returns the digest as lowercase hex,
 * with null in place of any failure inside the try.
 */
package com.lanmelor;

import java.security.MessageDigest;

/**
 * 已经废弃
 */
@Deprecated
public final class HashUtils2 {
    public static final String MD5_ALGORITHM = "MD5";
    public static final String SHA1_ALGORITHM = "SHA-1";
    public static final String SHA256_ALGORITHM = "SHA-256";

    public static String bytesToHex(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                // Negative bytes print as their unsigned value, so -1 becomes "ff" and each byte
                // gives exactly two characters.
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Throwable e) {
            return null;
        }
    }

    public static String digest(String message, String algorithm) {
        // The platform default charset is used, and this runs outside the try, so a null message
        // throws rather than returning null.
        byte[] input = message.getBytes();
        try {
            // An empty algorithm name falls back to SHA-256; a name MessageDigest does not support
            // yields null.
            if (ConvertUtils.isEmpty(algorithm)) {
                algorithm = SHA256_ALGORITHM;
            }
            MessageDigest md = MessageDigest.getInstance(algorithm);
            md.update(input);
            byte[] output = md.digest();
            return bytesToHex(output);
        } catch (Exception e) {
            return null;
        }
    }

    public static String sha256(String message) {
        return digest(message, SHA256_ALGORITHM);
    }
}
