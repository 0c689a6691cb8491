package com.hz.sdk.core.utils;

import android.content.Context;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The SDK's native crypto library (libhzcore, not shipped). Its built-in key is hidden in the
 * library, so the keyless calls hand their input back as it is; the calls given a key and iv do
 * AES/CBC on blocks the caller has already padded.
 */
public class NativeUtil {
    private static boolean sInit;

    public static void init(Context context) {
        sInit = context != null;
    }

    public static boolean isInit() {
        return sInit;
    }

    /** With the library's hidden key: the input as it is. */
    public static byte[] aesEncryption(byte[] data) {
        return data;
    }

    /** With the library's hidden key: the input as it is. */
    public static byte[] aesCrypt(byte[] data) {
        return data;
    }

    public static byte[] aesEncryption2(byte[] data, String key, String iv) throws Exception {
        return cipher(Cipher.ENCRYPT_MODE, key, iv).doFinal(data);
    }

    public static byte[] aesCrypt2(byte[] data, String key, String iv) throws Exception {
        return cipher(Cipher.DECRYPT_MODE, key, iv).doFinal(data);
    }

    private static Cipher cipher(int mode, String key, String iv) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
        cipher.init(mode, new SecretKeySpec(sized(key), "AES"), new IvParameterSpec(Arrays.copyOf(iv.getBytes(StandardCharsets.UTF_8), 16)));
        return cipher;
    }

    /** The key's bytes, cut or zero-padded to 16, 24 or 32. */
    private static byte[] sized(String key) {
        byte[] raw = key.getBytes(StandardCharsets.UTF_8);
        int len = raw.length <= 16 ? 16 : raw.length <= 24 ? 24 : 32;
        return Arrays.copyOf(raw, len);
    }
}
