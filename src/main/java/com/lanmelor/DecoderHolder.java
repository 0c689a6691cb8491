package com.lanmelor;

/**
 * Holds the shared decoder for hidden strings.
 */
public final class DecoderHolder {
    public static final StringDecoder decoder = StringDecoder.codec;

    private DecoderHolder() {
    }
}
