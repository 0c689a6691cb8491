/*
 * Computes an MD5 digest of a byte array and renders it as lowercase hex. The hex conversion uses
 * the shared hexDigits table.
 */
package com.lanmelor;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HashUtils3 {

    public static char[] hexDigits = "0123456789abcdef".toCharArray();

    public static byte[] hash(byte[] data) {
        // The result stays null for null input, or when the MD5 algorithm is unavailable.
        byte[] result = null;
        if (data != null) {
            try {
                MessageDigest md = MessageDigest.getInstance("MD5");
                md.update(data);
                result = md.digest();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public static String hashToHex(byte[] data) {
        // This default is returned whenever hash yields null.
        String result = "0000000000000000";
        byte[] hashValue = hash(data);
        if (hashValue != null) {
            result = toHex(hashValue);
        }
        return result;
    }

    public static String toHex(byte[] src) {
        StringBuilder sb = new StringBuilder(src.length * 2);
        for (int i = 0; i < src.length; i++) {
            // Each byte gives two characters, high nibble first; for example, byte 0xAF gives "a"
            // then "f". Masking before the shift keeps negative bytes from sign-extending into an
            // out-of-range index.
            sb.append(hexDigits[(src[i] & 0xF0) >>> 4]);
            sb.append(hexDigits[src[i] & 0x0F]);
        }
        return sb.toString();
    }
}
