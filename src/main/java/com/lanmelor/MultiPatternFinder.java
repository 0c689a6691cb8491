package com.lanmelor;

import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.multi.qrcode.detector.MultiFinderPatternFinder;
import com.google.zxing.qrcode.detector.FinderPatternInfo;

import java.util.Map;

/**
 * Written from its callers: finds the finder patterns of every QR code in an image, handing on to
 * zxing's multi finder. Each pattern found is reported to the callback, if one is given.
 */
public final class MultiPatternFinder {
    public final MultiFinderPatternFinder finder;

    public MultiPatternFinder(BitMatrix image, final ResultPointCallback resultPointCallback) {
        this.finder = new MultiFinderPatternFinder(image.toZxing(), resultPointCallback == null ? null
                : (com.google.zxing.ResultPointCallback) point ->
                        resultPointCallback.onResult(new PixelPoint(point.getX(), point.getY())));
    }

    /** One result per group of three patterns that can form a QR code; throws when there is none. */
    public BarcodeResult[] detectMulti(Map<DecodeHintType, ?> hints) throws NotFoundException {
        FinderPatternInfo[] infos = finder.findMulti(hints);
        BarcodeResult[] results = new BarcodeResult[infos.length];
        for (int i = 0; i < infos.length; i++) {
            results[i] = new BarcodeResult(infos[i]);
        }
        return results;
    }
}
