package com.lanmelor;

import com.google.zxing.qrcode.detector.FinderPatternInfo;

/**
 * Written from its callers: the three finder patterns (bottom left, top left, top right) of one
 * QR code found in an image, as zxing's finder reports them.
 */
public final class BarcodeResult {
    public final FinderPatternInfo info;

    public BarcodeResult(FinderPatternInfo info) {
        this.info = info;
    }
}
