package com.hz.lib.xutil.security;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the XUtil library's AesUtils (com.hz.lib.xutil is a relocated copy of XUtil, which
 * no registry serves), handing on to javax.crypto. AES for the request and response payloads:
 * UTF-8 text in, Base64 text out. Without an iv the cipher is AES/ECB/PKCS5Padding, with one
 * AES/CBC/PKCS5Padding. A key (or iv) is taken as its UTF-8 bytes, zero-padded or cut to 16 bytes
 * (24 or 32 when it is that long). Every method returns null when the input or the key is missing
 * or the cipher fails.
 */
public class AesUtils {

    public static String encrypt(String data, String key) {
        return encrypt(data, key, null);
    }

    public static String encrypt(String data, String key, String iv) {
        if (data == null || key == null) {
            return null;
        }
        try {
            byte[] out = cipher(Cipher.ENCRYPT_MODE, key, iv).doFinal(data.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            return null;
        }
    }

    public static String decrypt(String data, String key) {
        return decrypt(data, key, null);
    }

    public static String decrypt(String data, String key, String iv) {
        if (data == null || key == null) {
            return null;
        }
        try {
            byte[] in = Base64.decode(data.trim(), Base64.DEFAULT);
            return new String(cipher(Cipher.DECRYPT_MODE, key, iv).doFinal(in), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * For text read from a file (the signed asset configs): line breaks in the Base64 are
     * allowed.
     */
    public static String decrypt2(String data, String key) {
        return decrypt(data, key, null);
    }

    private static Cipher cipher(int mode, String key, String iv) throws Exception {
        SecretKeySpec keySpec = new SecretKeySpec(fit(key, true), "AES");
        Cipher cipher;
        if (iv == null) {
            cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(mode, keySpec);
        } else {
            cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(mode, keySpec, new IvParameterSpec(fit(iv, false)));
        }
        return cipher;
    }

    private static byte[] fit(String text, boolean isKey) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        int size = 16;
        if (isKey && bytes.length >= 32) {
            size = 32;
        } else if (isKey && bytes.length >= 24) {
            size = 24;
        }
        return Arrays.copyOf(bytes, size);
    }
}
