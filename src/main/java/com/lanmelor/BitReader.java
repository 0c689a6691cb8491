package com.lanmelor;

/**
 * Input bytes being scanned: the buffer and how many of its bytes are valid.
 */
public class BitReader {
    public byte[] data;
    public int length;

    public BitReader(byte[] data, int length) {
        this.data = data;
        this.length = length;
    }
}
