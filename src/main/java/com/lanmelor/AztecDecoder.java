package com.lanmelor;

import com.google.zxing.FormatException;
import com.google.zxing.ResultPoint;
import com.google.zxing.aztec.AztecDetectorResult;
import com.google.zxing.aztec.decoder.Decoder;

/**
 * Reads the text of a detected Aztec symbol, with zxing's Aztec decoder doing the error correction
 * and decoding.
 */
public final class AztecDecoder {

    public DecoderResult decode(GradientBrush detected) throws FormatException {
        PixelPoint[] points = detected.getPoints();
        ResultPoint[] corners = new ResultPoint[points.length];
        for (int i = 0; i < points.length; i++) {
            corners[i] = new ResultPoint(points[i].getX(), points[i].getY());
        }
        com.google.zxing.common.DecoderResult decoded = new Decoder().decode(new AztecDetectorResult(
                detected.getBits().toZxing(), corners, detected.isEnabled(),
                detected.getStartIndex(), detected.getEndIndex()));
        return new DecoderResult(decoded.getRawBytes(), decoded.getText(), decoded.getByteSegments(),
                decoded.getECLevel());
    }
}
