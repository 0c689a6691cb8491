package com.lanmelor;

import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.DetectorResult;
import com.google.zxing.qrcode.detector.Detector;

/**
 * Written from its callers: the QR code detector over one image. convertResult turns the three
 * finder patterns of a code into the code's module matrix, sampled through zxing's detector
 * (alignment pattern, perspective transform).
 */
public class BaseBarcodeReader extends Detector {
    public final BitMatrix image;

    public BaseBarcodeReader(BitMatrix image) {
        super(image.toZxing());
        this.image = image;
    }

    public final BitMatrix getBitMatrix() {
        return image;
    }

    public final DecodedBarcode convertResult(BarcodeResult result) throws NotFoundException, FormatException {
        DetectorResult detected = processFinderPatternInfo(result.info);
        ResultPoint[] found = detected.getPoints();
        PixelPoint[] points = new PixelPoint[found.length];
        for (int i = 0; i < found.length; i++) {
            points[i] = found[i] == null ? null : new PixelPoint(found[i].getX(), found[i].getY());
        }
        return new DecodedBarcode(BitMatrix.fromZxing(detected.getBits()), points);
    }
}
