package com.lanmelor;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.oned.EAN13Writer;

import java.util.Map;

/**
 * Draws 12 or 13 digits as an EAN-13 barcode, with zxing's EAN-13 writer doing the drawing.
 */
public final class Ean13Encoder implements BarcodeWriter {
    public final EAN13Writer writer = new EAN13Writer();

    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height) throws WriterException {
        return encode(contents, format, width, height, null);
    }

    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height,
                            Map<EncodeHintType, ?> hints) throws WriterException {
        return BitMatrix.fromZxing(writer.encode(contents, format, width, height, hints));
    }
}
