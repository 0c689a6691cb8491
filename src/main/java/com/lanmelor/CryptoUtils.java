/*
 * Encrypts and decrypts strings with AES in ECB mode with PKCS5 padding, deriving the key from the
 * MD5 hex digest of a seed string. encrypt runs aesEncrypt and then encodes the ciphertext with
 * ByteArrayUtil, while decrypt decodes its input with ByteCodec and then runs aesDecrypt. Both
 * return null on empty arguments or on any exception. Note that aesDecrypt takes the bytes first
 * and aesEncrypt takes the password first.
 */
package com.lanmelor;

import android.text.TextUtils;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class CryptoUtils {
    /**
     * Lowercase hex table indexed by a 4-bit nibble value from 0 to 15.
     */
    public static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

    public CryptoUtils() {
    }

    public static String encrypt(String seed, String toEncrypt) {
        if (TextUtils.isEmpty(seed) || TextUtils.isEmpty(toEncrypt)) {
            return null;
        }
        try {
            return ByteArrayUtil.encode(aesEncrypt(seed, toEncrypt));
        } catch (Exception e) {
            return null;
        }
    }

    public static String decrypt(String seed, String toDecrypt) {
        if (TextUtils.isEmpty(seed) || TextUtils.isEmpty(toDecrypt)) {
            return null;
        }
        try {
            return aesDecrypt(ByteCodec.decode(toDecrypt), seed);
        } catch (Exception e) {
            return null;
        }
    }

    public static String toHex(byte[] bytes) {
        int bytesLength = bytes.length;
        StringBuilder result = new StringBuilder(bytesLength * 2);
        for (int i = 0; i < bytesLength; i++) {
            // The mask is required because >> sign-extends: for byte -1 (0xff), -1 >> 4 is still
            // -1, and & 0xf turns it into 15, so the pair prints "ff".
            result.append(HEX_DIGITS[(bytes[i] >> 4) & 0xf]);
            result.append(HEX_DIGITS[bytes[i] & 0xf]);
        }
        return result.toString();
    }

    public static String digest(String data, String algorithm) {
        String result = "";
        // Returns "" for null data or for any failure, such as an unknown algorithm. Key
        // derivation then throws on substring, and encrypt and decrypt return null.
        if (data == null) {
            return result;
        }
        try {
            MessageDigest md = MessageDigest.getInstance(algorithm);
            md.update(data.getBytes());
            return toHex(md.digest());
        } catch (Exception e) {
        }
        return result;
    }

    public static String aesDecrypt(byte[] byteMi, String password) throws Exception {
        // The key is the first 16 lowercase hex characters of the password's MD5, taken as UTF-8
        // bytes, which gives 16 bytes and so AES-128. aesEncrypt derives the same key.
        byte[] keyData = digest(password, "MD5").substring(0, 16).getBytes("utf-8");
        SecretKeySpec KEY = new SecretKeySpec(keyData, "AES/ECB/PKCS5Padding");
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        // 2 is Cipher.DECRYPT_MODE, and ECB needs no IV.
        cipher.init(2, KEY);
        return new String(cipher.doFinal(byteMi), "utf-8");
    }

    public static byte[] aesEncrypt(String password, String text) throws Exception {
        byte[] keyData = digest(password, "MD5").substring(0, 16).getBytes("utf-8");
        SecretKeySpec KEY = new SecretKeySpec(keyData, "AES/ECB/PKCS5Padding");
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        // 1 is Cipher.ENCRYPT_MODE.
        cipher.init(1, KEY);
        return cipher.doFinal(text.getBytes("utf-8"));
    }
}
