/*
 * Wraps the Commons Codec Caverphone encoder behind StringEncoder, so names that sound alike can
 * be matched by comparing their phonetic codes.
 */
package com.lanmelor;

import org.apache.commons.codec.EncoderException;
import org.apache.commons.codec.language.Caverphone;

@Deprecated
public class CaverphoneEncoder implements StringEncoder {

    public final Caverphone caverphone = new Caverphone();

    @Override
    public Object encode(final Object pObject) throws EncoderException {
        // Non-String input, null included, fails with EncoderException before reaching the
        // encoder.
        if (!(pObject instanceof String)) {
            throw new EncoderException(
                "Parameter supplied to Caverphone encode is not of type java.lang.String");
        }
        return encodeString((String) pObject);
    }

    @Override
    public String encode(final String pString) {
        return encodeString(pString);
    }

    /**
     * Two spellings count as equal when their codes match, even if the strings themselves differ.
     */
    public boolean isEncodedEqual(final String str1, final String str2) {
        return encodeString(str1).equals(encodeString(str2));
    }

    public String encodeString(String str) {
        return caverphone.encode(str);
    }
}
