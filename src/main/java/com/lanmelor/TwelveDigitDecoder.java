package com.lanmelor;

import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;

/**
 * RSS Expanded decoding of a GTIN and a price (AI 392x);
 * zxing's decoder for this method reads it.
 */
public final class TwelveDigitDecoder extends AbstractBitDecoder {

    public TwelveDigitDecoder(BitArray information) {
        super(information);
    }

    @Override
    public String decodeInformation() throws NotFoundException, FormatException {
        return BitFieldReader.decodeAll(getBitSource());
    }
}
