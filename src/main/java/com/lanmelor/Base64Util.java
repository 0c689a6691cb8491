package com.lanmelor;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * Standard Base64 (RFC 4648) between strings and bytes.
 */
public class Base64Util {

    /**
     * Throws IllegalArgumentException when the input is not valid Base64.
     */
    public static byte[] decode(String input) {
        return Base64.getDecoder().decode(input);
    }

    public static byte[] decodeBytes(String input) {
        return decode(input);
    }

    public static String encode(byte[] data) {
        return new String(Base64.getEncoder().encode(data), StandardCharsets.US_ASCII);
    }

    public static String combineToString(byte[] headBytes, byte[] tailBytes) {
        return ByteStringUtil.combineToString(headBytes, tailBytes);
    }
}
