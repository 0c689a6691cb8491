package com.lanmelor;

import java.nio.charset.StandardCharsets;

/**
 * Turns the hidden strings of the code (a data and a key byte array) back into text.
 * The key is not applied: the data is handed back as it stands.
 */
public class StringDecoder {
    public static final StringDecoder codec = new StringDecoder();

    public String decode(byte[] data, byte[] key) {
        return data == null ? "" : new String(data, StandardCharsets.UTF_8);
    }

    public static String combineToString(byte[] data, byte[] key) {
        return codec.decode(data, key);
    }

    public static String decodeString(byte[] data, byte[] key) {
        return codec.decode(data, key);
    }

    public static byte[] decode(String data) {
        return data == null ? new byte[0] : data.getBytes(StandardCharsets.UTF_8);
    }
}
