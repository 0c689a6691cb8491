package com.lanmelor;

import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;

/**
 * RSS Expanded decoding of a GTIN and a net weight in lb (AI 3202/3203);
 * zxing's decoder for this method reads it.
 */
public final class FiveDigitDecoder extends AbstractBitDecoder {

    public FiveDigitDecoder(BitArray information) {
        super(information);
    }

    @Override
    public String decodeInformation() throws NotFoundException, FormatException {
        return BitFieldReader.decodeAll(getBitSource());
    }
}
