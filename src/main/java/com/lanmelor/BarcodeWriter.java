package com.lanmelor;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;

import java.util.Map;

/**
 * Draws contents as a barcode of the given format: a matrix of at least width by height modules.
 */
public interface BarcodeWriter {

    BitMatrix encode(String contents, BarcodeFormat format, int width, int height) throws WriterException;

    BitMatrix encode(String contents, BarcodeFormat format, int width, int height,
                     Map<EncodeHintType, ?> hints) throws WriterException;
}
