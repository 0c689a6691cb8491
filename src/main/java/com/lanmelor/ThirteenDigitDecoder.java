package com.lanmelor;

import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;

/**
 * RSS Expanded decoding of a GTIN and a price with its ISO currency (AI 393x);
 * zxing's decoder for this method reads it.
 */
public final class ThirteenDigitDecoder extends AbstractBitDecoder {

    public ThirteenDigitDecoder(BitArray information) {
        super(information);
    }

    @Override
    public String decodeInformation() throws NotFoundException, FormatException {
        return BitFieldReader.decodeAll(getBitSource());
    }
}
