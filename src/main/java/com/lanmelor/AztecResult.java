package com.lanmelor;

import java.util.List;

/**
 * The decoded content of an Aztec symbol: its text, raw bytes, byte segments and error correction
 * level.
 */
public final class AztecResult {
    public final byte[] rawBytes;
    public final String text;
    public final List<byte[]> byteSegments;
    public final String errorCorrectionLevel;

    public AztecResult(byte[] rawBytes, String text, List<byte[]> byteSegments, String errorCorrectionLevel) {
        this.rawBytes = rawBytes;
        this.text = text;
        this.byteSegments = byteSegments;
        this.errorCorrectionLevel = errorCorrectionLevel;
    }

    public byte[] getRawBytes() {
        return rawBytes;
    }

    public String getText() {
        return text;
    }

    public List<byte[]> getByteSegments() {
        return byteSegments;
    }

    public String getErrorCorrectionLevel() {
        return errorCorrectionLevel;
    }
}
