/*
 * Converts between lowercase hexadecimal text and byte arrays, using two characters per byte.
 * Parsing rejects odd-length text and non-hex characters, while formatting writes a bounded slice
 * of a byte array.
 */
package com.lanmelor;

import java.util.Objects;

public final class HexBinary {
    public static final char[] HEX_DIGITS = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
    public static final int BITS_PER_NIBBLE = 4;
    public static final int NIBBLE_MASK = 15;
    public static final int NIBBLE_SHIFT = 4;
    public static final int BYTE_MASK = 255;
    public static final int RADIX = 16;

    public static byte[] parseHex(String text) throws IllegalArgumentException {
        // Null text also fails this test, so both null and odd-length input reach the even-length
        // exception.
        if (text != null && text.length() % 2 != 1) {
            int sz = text.length();
            int n = sz / 2;
            char[] input = text.toCharArray();
            byte[] result = new byte[n];

            for(int i = 0; i < sz; i += 2) {
                // Character.digit accepts both upper and lower case and returns -1 for any other
                // character.
                int hi = Character.digit(input[i], 16);
                int lo = Character.digit(input[i + 1], 16);
                if (hi < 0 || lo < 0) {
                    throw new IllegalArgumentException("contains illegal character for hexBinary: " + text);
                }
                // Example: "a3" gives hi 10 and lo 3, so (10 << 4) + 3 = 163, which is stored as
                // byte -93.
                result[i / 2] = (byte)((hi << 4) + lo);
            }

            return result;
        } else {
            throw new IllegalArgumentException("hexBinary needs to be even-length: " + text);
        }
    }

    public static String toHex(byte[] bytes, int offset, int length) {
        Objects.requireNonNull(bytes, "bytes is null");
        if (offset >= 0 && offset + length <= bytes.length) {
            char[] out = new char[length * 2];
            int j = 0;

            for(int i = 0; i < length; ++i) {
                // Masking with 255 turns a signed byte into 0 to 255, so -93 becomes 163 and is
                // written as 'a' (163 >> 4 = 10) followed by '3' (163 & 15 = 3).
                int v = bytes[i + offset] & 255;
                out[j++] = HEX_DIGITS[v >> 4];
                out[j++] = HEX_DIGITS[v & 15];
            }

            return new String(out, 0, out.length);
        } else {
            throw new IndexOutOfBoundsException();
        }
    }
}
