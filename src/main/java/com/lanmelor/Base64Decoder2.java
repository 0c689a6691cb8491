/*
 * Declares decoding one byte array into another, signalling failure with DecoderException.
 */
package com.lanmelor;

import org.apache.commons.codec.DecoderException;

/**
 * @功能: 字节数组解码接口
 */
public interface Base64Decoder2 extends ObjectDecoder {
    public abstract byte[] decode(byte[] pArray) throws DecoderException;
}
