/*
 * Finds and decodes several barcodes in one BitMatrix image, using ZXing hint and exception types.
 * decodeMultiple takes the image from the base class and runs MultiPatternFinder over it. It then
 * passes each detected BarcodeResult through convertResult and keeps only the ones that convert.
 * When nothing is detected it throws NotFoundException, but when candidates are found and every
 * one fails to convert it returns the shared empty array.
 */
package com.lanmelor;

import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.ReaderException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class MultiBarcodeReader extends BaseBarcodeReader {

    /**
     * Returned when detection found candidates but none could be converted. Because it has no
     * elements, one instance can be shared by every call.
     */
    public static final DecodedBarcode[] EMPTY_RESULTS = new DecodedBarcode[0];

    public MultiBarcodeReader(BitMatrix image) {
        super(image);
    }

    public DecodedBarcode[] decodeMultiple(Map<DecodeHintType, ?> hints) throws NotFoundException {
        BitMatrix image = getBitMatrix();
        // A null hints map means no callback is used. Otherwise the NEED_RESULT_POINT_CALLBACK
        // entry, if present, is cast and handed to the finder.
        ResultPointCallback resultPointCallback = hints == null ? null : (ResultPointCallback) hints.get
                (DecodeHintType.NEED_RESULT_POINT_CALLBACK);
        MultiPatternFinder detector_detector = new MultiPatternFinder(image, resultPointCallback);
        BarcodeResult[] 扫描_results_code库 = detector_detector.detectMulti(hints);
        if (扫描_results_code库.length == 0) {
            throw NotFoundException.getNotFoundInstance();
        }
        List<DecodedBarcode> results = new ArrayList<DecodedBarcode>();
        for (BarcodeResult result : 扫描_results_code库) {
            try {
                // A ReaderException drops only this result, so the other detections are still
                // returned.
                DecodedBarcode decodedBarcode = convertResult(result);
                results.add(decodedBarcode);
            } catch (ReaderException re) {
                // ignore and continue
            }
        }
        if (results.isEmpty()) {
            return EMPTY_RESULTS;
        } else {
            return results.toArray(new DecodedBarcode[results.size()]);
        }
    }

}
