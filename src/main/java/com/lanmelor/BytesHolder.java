package com.lanmelor;

/**
 * Holds a byte array.
 */
public class BytesHolder {
    public byte[] bytes;
}
