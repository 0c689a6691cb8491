/*
 * Accepts a scan only if it is a UPC-A, UPC-E, EAN-8 or EAN-13 code whose text from stripBom is
 * all digits. An 8-digit UPC-E is paired with its UPC-A expansion; any other accepted code is
 * paired with its own text.
 */
package com.lanmelor;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.oned.UPCEReader;

public final class EanUpcReader extends QueryStringParser {
    @Override
    public ScanResult2 tryParse(DecodedResult zxingResult) {
        BarcodeFormat format = zxingResult.getBarcodeFormat();
        if (!(format == BarcodeFormat.UPC_A || format == BarcodeFormat.UPC_E || format == BarcodeFormat.EAN_8 || format == BarcodeFormat.EAN_13)) {
            return null;
        }
        String text = QueryStringParser.stripBom(zxingResult);
        if (!QueryStringParser.isAllDigits(text, text.length())) {
            return null;
        }
        String normalized = format == BarcodeFormat.UPC_E && text.length() == 8 ? UPCEReader.convertUPCEtoUPCA(text) : text;
        return new ScanResult2(text, normalized);
    }
}
