package com.lanmelor;

import java.io.OutputStream;

import org.apache.commons.codec.CodecPolicy;
import org.apache.commons.codec.binary.Base64;
import org.apache.commons.codec.binary.BaseNCodecOutputStream;

/**
 * Output stream that passes written data through a Base64 codec to the wrapped output stream.
 */
public class Base64OutputStream2 extends BaseNCodecOutputStream {

    /**
     * Creates a stream that encodes all data written to it.
     *
     * @param out OutputStream to wrap.
     */
    public Base64OutputStream2(final OutputStream out) {
        // The one-argument form always encodes.
        this(out, true);
    }

    /**
     * @param out      OutputStream to wrap.
     * @param doEncode true if we should encode all data written to us, false if we should decode.
     */
    public Base64OutputStream2(final OutputStream out, final boolean doEncode) {
        // With doEncode false, written data is decoded before it reaches the wrapped stream.
        super(out, new Base64(false), doEncode);
    }

    /**
     * @param out       OutputStream to wrap.
     * @param doEncode  true if we should encode all data written to us, false if we should decode.
     * @param lineLength line length passed to the codec.
     * @param lineSeparator line separator passed to the codec.
     */
    public Base64OutputStream2(final OutputStream out, final boolean doEncode, final int lineLength,
                              final byte[] lineSeparator) {
        // The line length and separator are passed to the codec unchanged.
        super(out, new Base64(lineLength, lineSeparator), doEncode);
    }

    /**
     * @param out OutputStream to wrap.
     * @param doEncode true if we should encode all data written to us, false if we should decode.
     * @param lineLength line length passed to the codec.
     * @param lineSeparator line separator passed to the codec.
     * @param decodingPolicy The decoding policy.
     */
    public Base64OutputStream2(final OutputStream out, final boolean doEncode, final int lineLength, final byte[] lineSeparator,
                              final CodecPolicy decodingPolicy) {
        // The codec pads with '=' (its default); decodingPolicy is handed to it.
        super(out, new Base64(lineLength, lineSeparator, false, decodingPolicy), doEncode);
    }
}
