package com.lanmelor;

import java.util.List;

/**
 * What a 2D symbol decoder read: the raw codeword bytes, the text, the byte segments and the error
 * correction level, plus any extra the decoder attaches.
 */
public final class DecoderResult {
    public final byte[] rawBytes;
    public final String text;
    public final List<byte[]> byteSegments;
    public final String ecLevel;
    public Object other;

    public DecoderResult(byte[] rawBytes, String text, List<byte[]> byteSegments, String ecLevel) {
        this.rawBytes = rawBytes;
        this.text = text;
        this.byteSegments = byteSegments;
        this.ecLevel = ecLevel;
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

    public String getEcLevel() {
        return ecLevel;
    }

    public void setOther(Object other) {
        this.other = other;
    }
}
