package com.lanmelor;

/**
 * Turns the given bytes into a string.
 */
public interface ByteStringDecoder 
{
    /**
     * Implementations receive a text together with the raw bytes.
     */
    String decode(String text, byte[] data);
}
