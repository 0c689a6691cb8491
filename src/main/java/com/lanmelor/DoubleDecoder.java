/*
 * Decodes a CBOR double-precision float by reading eight bytes and rebuilding their IEEE 754 bit
 * pattern.
 */
package com.lanmelor;

import co.nstant.in.cbor.CborException;

import java.io.InputStream;

/**
 * Decodes double floats in CBOR encoding into Java doubles.
 */
public class DoubleDecoder extends CborDecoder<DoubleFloatItem> {

    public DoubleDecoder(CborContext decoderContext, InputStream inputStream) {
        super(decoderContext, inputStream);
    }

    @Override
    public DoubleFloatItem decode(int additionalInformation) throws CborException {
        long longValue = 0;
        byte[] floatBytes = readBytes(8);
        for (int i = 0; i < floatBytes.length; i++) {
            // Bytes are assembled big-endian. Masking with 0xFF stops negative bytes from
            // sign-extending, so bytes 3F F0 00 00 00 00 00 00 give bits 0x3FF0000000000000, which
            // is 1.0.
            longValue = (longValue << 8) | (((long) floatBytes[i]) & 0xFF);
        }
        return new DoubleFloatItem(Double.longBitsToDouble(longValue));
    }
}
