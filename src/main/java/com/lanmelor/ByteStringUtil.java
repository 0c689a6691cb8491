/*
 * Turns head and tail byte arrays into a string through one shared StringDecoder instance.
 */
package com.lanmelor;

public abstract class ByteStringUtil {
    public static final StringDecoder codec = new StringDecoder();

    public static String combineToString(byte[] headBytes, byte[] tailBytes) {
        return codec.decode(headBytes, tailBytes);
    }
}
