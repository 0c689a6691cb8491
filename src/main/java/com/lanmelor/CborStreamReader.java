/*
 * Decodes an item by reading the unsigned value for the given major type with readUnsigned and
 * wrapping it in UnsignedIntegerItem.
 */
package com.lanmelor;

import co.nstant.in.cbor.CborException;

import java.io.InputStream;

public class CborStreamReader extends CborDecoder<UnsignedIntegerItem> {
    public CborStreamReader(CborContext cborDecoder, InputStream inputStream) {
        super(cborDecoder, inputStream);
    }

    @Override
    public UnsignedIntegerItem decode(int majorType) throws CborException {
        return new UnsignedIntegerItem(readUnsigned(majorType));
    }
}
