package com.lanmelor;

import com.google.zxing.FormatException;
import com.google.zxing.ResultPoint;
import com.google.zxing.aztec.AztecDetectorResult;
import com.google.zxing.aztec.decoder.Decoder;
import com.google.zxing.common.DecoderResult;

/**
 * Reads the text of a detected Aztec symbol, with zxing's Aztec decoder doing the error correction
 * and decoding.
 */
public final class AztecDecoder {

    public AztecResult decode(GradientBrush detected) throws FormatException {
        PixelPoint[] points = detected.getPoints();
        ResultPoint[] corners = new ResultPoint[points.length];
        for (int i = 0; i < points.length; i++) {
            corners[i] = new ResultPoint(points[i].getX(), points[i].getY());
        }
        DecoderResult decoded = new Decoder().decode(new AztecDetectorResult(
                detected.getBits().toZxing(), corners, detected.isEnabled(),
                detected.getStartIndex(), detected.getEndIndex()));
        return new AztecResult(decoded.getRawBytes(), decoded.getText(), decoded.getByteSegments(),
                decoded.getECLevel());
    }
}
