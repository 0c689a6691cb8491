package com.lanmelor;

import com.google.zxing.aztec.encoder.Encoder;

/**
 * Encodes bytes as an Aztec symbol, with zxing's Aztec encoder choosing the size and error
 * correction.
 */
public final class AztecEncoder {

    /**
     * eccPercent is the least share of error correction words; layers 0 picks the smallest symbol
     * that fits, a negative value a compact one, a positive value a full one of that many layers.
     */
    public static AztecCode encode(byte[] data, int eccPercent, int layers) {
        return new AztecCode(BitMatrix.fromZxing(Encoder.encode(data, eccPercent, layers).getMatrix()));
    }
}
