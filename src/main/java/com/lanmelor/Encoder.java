/*
 * Contract for turning any object into an encoded object; it may fail with EncoderException.
 */
package com.lanmelor;

import org.apache.commons.codec.EncoderException;

public interface Encoder {
    Object encode(Object object) throws EncoderException;
}
