/*
 * Writes a single-precision float as CBOR: a header byte, then the float's four IEEE 754 bytes,
 * most significant first.
 */
package com.lanmelor;

import co.nstant.in.cbor.CborException;

import java.io.OutputStream;

public class FloatEncoder extends AbstractCborEncoder<SinglePrecisionFloat> {
    public FloatEncoder(CborConfig config, OutputStream os) {
        super(config, os);
    }

    @Override
    public void encode(SinglePrecisionFloat value) throws CborException {
        // Raw bits keep any NaN payload unchanged.
        int bits = Float.floatToRawIntBits(value.getValue());
        writeBytes((byte) -6, (byte) ((bits >> 24) & 255), (byte) ((bits >> 16) & 255), (byte) ((bits >> 8) & 255), (byte) ((bits >> 0) & 255));
    }
}
