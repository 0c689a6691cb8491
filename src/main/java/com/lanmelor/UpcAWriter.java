/*
 * Encodes UPC-A barcodes by turning the digits into EAN-13 input, with a leading 0, and passing
 * them to Ean13Encoder. For an 11-digit input, the check digit is computed first.
 */
package com.lanmelor;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;

import java.util.Map;

public final class UpcAWriter implements BarcodeWriter {
    public final Ean13Encoder encoder = new Ean13Encoder();

    @Override
    public BitMatrix encode(String contents, BarcodeFormat format,
                            int width, int height) throws WriterException {
        return encode(contents, format, width, height, null);
    }

    @Override
    public BitMatrix encode(String contents, BarcodeFormat format,
                            int width, int height,
                            Map<EncodeHintType, ?> hints) throws WriterException {
        // Any other format throws, so the EAN-13 encoder only ever gets input converted from
        // UPC-A.
        if (format != BarcodeFormat.UPC_A) {
            throw new IllegalArgumentException("Can only encode UPC-A, but got " + format);
        }
        return encoder.encode(toEan13Input(contents), BarcodeFormat.EAN_13,
                width, height, hints);
    }

    /**
     * Digits at even indexes weigh 3, the others 1. For "03600029145": 3×14 + 16 = 58, (1000 − 58)
     * % 10 = 2, giving "0036000291452". A 12-digit input is passed on unchanged.
     */
    public static String toEan13Input(String contents) {
        int length = contents.length();
        if (length == 11) {
            int sum = 0;
            for (int i = 0; i < 11; i++) {
                sum += (contents.charAt(i) - '0') * (i % 2 == 0 ? 3 : 1);
            }
            int check = (1000 - sum) % 10;
            contents = contents + check;
        } else if (length != 12) {
            throw new IllegalArgumentException("Requested contents should be 11 or 12 digits long, but got " + contents.length());
        }
        // A char plus a String concatenates, so this prefixes the digit 0 to make 13 digits.
        return '0' + contents;
    }
}
