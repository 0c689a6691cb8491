package com.lanmelor;

import java.nio.charset.StandardCharsets;

/**
 * String to bytes conversion.
 */
public final class StringBytes {
    private StringBytes() {
    }

    /**
     * The UTF-8 bytes of the string.
     */
    public static byte[] toBytes(String str) {
        return str.getBytes(StandardCharsets.UTF_8);
    }
}
