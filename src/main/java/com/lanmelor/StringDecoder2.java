/*
 * Declares string-to-string decoding that can fail with DecoderException.
 */
package com.lanmelor;

import org.apache.commons.codec.DecoderException;

public interface StringDecoder2 extends ObjectDecoder {
    String decode(String str) throws DecoderException;
}
