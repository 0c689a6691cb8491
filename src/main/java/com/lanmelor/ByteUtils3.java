/*
 * Static helpers that slice byte arrays and convert between big-endian unsigned byte sequences and
 * ints or UTF-8 strings. The range-checked methods return null, 0 or "" instead of throwing when
 * the array is null or the offset and length fall outside it.
 */
package com.lanmelor;

public class ByteUtils3 {
    public static String toUtf8(byte[] bytes) {
        String result = "";

        try {
            result = new String(bytes, "UTF-8");
        } catch (Exception e) {
            // falls back to an empty string
        }
        return result;
    }

    public static byte[] subBytes(byte[] bytes, int offset, int length) {
        // Passes when offset + length fits in the array: an 8-byte array with offset 2 and length
        // 6 copies indices 2 to 7.
        if (bytes != null && offset >= 0 && length >= 0 && bytes.length >= offset + length) {
            byte[] result = new byte[length];

            for (int index = offset; index < offset + length; index++) {
                result[index - offset] = bytes[index];
            }

            return result;
        } else {
            return null;
        }
    }

    public static byte[] encodeEmpty(int value) {
        return new byte[0];
    }


    public static int bytesToInt(byte[] bytes) {
        int result = 0;
        // Arrays longer than 4 bytes return 0, and an empty array also yields 0.
        if (bytes != null && bytes.length <= 4) {
            for(int index = 0; index < bytes.length; ++index) {
                // The first byte is the most significant: {0x01, 0x02} gives 0x01 << 8 | 0x02 =
                // 258. Masking with 255 stops negative bytes from sign-extending into higher bits.
                result |= (bytes[index] & 255) << (bytes.length - index - 1) * 8;
            }

            return result;
        } else {
            return 0;
        }
    }
    public static String toStringArrFromArr(byte[] bytes, int offset, int length) {
        // A bad range returns "" without decoding, the same value toUtf8 gives on failure.
        if (bytes != null && offset >= 0 && length >= 0 && bytes.length >= offset + length) {
            byte[] part = new byte[length];

            for(int index = offset; index < offset + length; ++index) {
                part[index - offset] = bytes[index];
            }

            return toUtf8(part);
        } else {
            return "";
        }
    }

    public static byte [] intToBytes(int value, int size) {
        // Sizes outside 1 to 4 return null.
        if (size <= 4 && size >= 1) {
            byte[] result = new byte[size];

            for(int index = 0; index < size; ++index) {
                // Keeps only the low size bytes, most significant first: value 258 with size 2
                // gives {0x01, 0x02}, and higher bytes are dropped.
                result[index] = (byte)(value >> (size - index - 1) * 8 & 255);
            }

            return result;
        } else {
            return null;
        }
    }

    public static byte[] encodeNothing(int value) {
        return new byte[0];
    }

    /**
     * Reads length bytes from offset as a big-endian int, returning 0 for a bad range or for a
     * length over 4.
     */
    public static int arrToIntFromArr(byte[] bytes, int offset, int length) {
        if (bytes != null && offset >= 0 && length >= 0 && bytes.length >= offset + length) {
            byte[] part = new byte[length];

            for(int index = offset; index < offset + length; ++index) {
                part[index - offset] = bytes[index];
            }

            return bytesToInt(part);
        } else {
            return 0;
        }
    }
    public static byte[] encodeShort(int value) {
        // Writes the low 16 bits, high byte first: 0x1234 gives {0x12, 0x34}.
        return new byte[]{(byte)(value >> 8 & 255), (byte)(value & 255)};
    }

    public static byte[] encodeByte(int value) {
        return new byte[]{(byte)(value & 255)};
    }

}
