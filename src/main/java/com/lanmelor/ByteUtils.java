/*
 * Splits an int into four bytes, most significant first, for big-endian output.
 */
package com.lanmelor;

public class ByteUtils {
    /**
     * 将int转为高字节在前，低字节在后的byte数组
     */
    public static byte[] intToBytes(int value)
    {
        byte[] src = new byte[4];
        // For example 258 gives {0, 0, 1, 2}.
        src[3] = (byte) (value%256);
        src[2] = (byte) ((value>>8)%256);
        src[1] = (byte) ((value>>16)%256);
        src[0] = (byte) ((value>>24)%256);
        return src;
    }
}
