package com.lanmelor;

/** PDF417 codes, read by zxing's com.google.zxing.pdf417.PDF417Reader. */
public final class PDF417Reader extends ServedBarcodeReader {
    public PDF417Reader() {
        super(new com.google.zxing.pdf417.PDF417Reader());
    }
}
