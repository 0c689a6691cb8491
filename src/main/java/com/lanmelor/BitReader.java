package com.lanmelor;

import java.io.InputStream;

/**
 * Input bytes being scanned: the buffer and how many of its bytes are valid, and the stream they
 * came from when there is one.
 */
public class BitReader {
    public byte[] data;
    public int length;
    public InputStream inputStream;

    public BitReader(byte[] data, int length) {
        this.data = data;
        this.length = length;
    }
}
