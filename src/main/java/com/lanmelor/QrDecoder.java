package com.lanmelor;

import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.datamatrix.decoder.Decoder;

/**
 * Reads a Data Matrix symbol's modules into text, with zxing's Data Matrix decoder doing the error
 * correction and decoding.
 */
public final class QrDecoder {
    public final Decoder decoder = new Decoder();

    public DecoderResult decode(BitMatrix bits) throws ChecksumException, FormatException {
        com.google.zxing.common.DecoderResult decoded = decoder.decode(bits.toZxing());
        return new DecoderResult(decoded.getRawBytes(), decoded.getText(), decoded.getByteSegments(),
                decoded.getECLevel());
    }
}
