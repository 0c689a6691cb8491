package com.lanmelor;

import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;

/**
 * RSS Expanded decoding of a GTIN and a net weight in kg (AI 3103);
 * zxing's decoder for this method reads it.
 */
public final class FourDigitDecoder extends AbstractBitDecoder {

    public FourDigitDecoder(BitArray information) {
        super(information);
    }

    @Override
    public String decodeInformation() throws NotFoundException, FormatException {
        return BitFieldReader.decodeAll(getBitSource());
    }
}
