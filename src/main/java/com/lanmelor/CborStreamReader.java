package com.lanmelor;

import co.nstant.in.cbor.CborException;

import java.io.InputStream;

/**
 * Wraps the value read for the given major type in an UnsignedIntegerItem.
 */
public class CborStreamReader extends BaseCborDecoder<UnsignedIntegerItem> {
    public CborStreamReader(CborItemDecoder cborDecoder, InputStream inputStream) {
        super(cborDecoder, inputStream);
    }

    @Override
    public UnsignedIntegerItem readItem(int majorType) throws CborException {
        return new UnsignedIntegerItem(readValue(majorType));
    }
}
