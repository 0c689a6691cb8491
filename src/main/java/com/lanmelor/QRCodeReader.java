package com.lanmelor;

/** QR codes, read by zxing's com.google.zxing.qrcode.QRCodeReader. */
public final class QRCodeReader extends ServedBarcodeReader {
    public QRCodeReader() {
        super(new com.google.zxing.qrcode.QRCodeReader());
    }
}
