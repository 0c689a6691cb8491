/*
 * Declares a string-to-string encoding that may throw EncoderException.
 */
package com.lanmelor;

import org.apache.commons.codec.EncoderException;

public interface StringEncoder extends Encoder {
    String encode(String source) throws EncoderException;
}
