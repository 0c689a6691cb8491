package com.lanmelor;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Encodes the values that the risk SDK stores (preferences, device id file): the text is XORed
 * with the key and written as Base64. {@link #encode(String)} uses the SDK's own key.
 */
public final class PayloadEncoder {
    private PayloadEncoder() {
    }

    private static String defaultKey() {
        return ByteStringUtil.codec.decode(new byte[]{}, new byte[]{});
    }

    public static String encode(String value) {
        return encrypt(value, defaultKey());
    }

    public static String encrypt(String value, String key) {
        if (value == null) {
            return "";
        }
        byte[] data = xor(value.getBytes(StandardCharsets.UTF_8), key);
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static String decrypt(String value, String key) {
        if (value == null || value.isEmpty()) {
            return "";
        }
        try {
            byte[] data = Base64.decode(value, Base64.NO_WRAP);
            return new String(xor(data, key), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return "";
        }
    }

    public static String decode(String value, String key) {
        return decrypt(value, key);
    }

    private static byte[] xor(byte[] data, String key) {
        if (key == null || key.isEmpty()) {
            return data;
        }
        byte[] k = key.getBytes(StandardCharsets.UTF_8);
        byte[] out = new byte[data.length];
        for (int i = 0; i < data.length; i++) {
            out[i] = (byte) (data[i] ^ k[i % k.length]);
        }
        return out;
    }
}
