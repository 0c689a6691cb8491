/*
 * Declares an operation that encodes a byte array into bytes, possibly throwing EncoderException.
 */
package com.lanmelor;

import org.apache.commons.codec.EncoderException;

public interface ByteEncoder extends Encoder {
    public byte[] encode(byte[] data) throws EncoderException;
}
