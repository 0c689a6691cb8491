package com.lanmelor;

/** MaxiCode symbols, read by zxing's com.google.zxing.maxicode.MaxiCodeReader. */
public final class MaxiCodeReader extends ServedBarcodeReader {
    public MaxiCodeReader() {
        super(new com.google.zxing.maxicode.MaxiCodeReader());
    }
}
