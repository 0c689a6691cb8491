package com.lanmelor;

import com.google.zxing.DecodeHintType;

import java.util.Map;

/** The 1D formats (EAN, UPC, Code 39/93/128, Codabar, ITF, RSS) the hints ask for, read by zxing's MultiFormatOneDReader. */
public final class MultiFormatOneDReader extends ServedBarcodeReader {
    public MultiFormatOneDReader(Map<DecodeHintType, ?> hints) {
        super(new com.google.zxing.oned.MultiFormatOneDReader(hints));
    }
}
