/*
 * Encodes a string as a phonetic code. After normalizing the letters, it keeps the first character
 * and appends one code per letter, taken from a table indexed A to Z. A code equal to the one
 * before it is dropped. The default table has 26 entries. difference compares two strings through
 * StringMatchUtils using this encoder.
 */
package com.lanmelor;

import org.apache.commons.codec.EncoderException;

public class RefinedSoundex implements StringEncoder {

    public static final String MAPPING_STRING = "01360240043788015936020505";

    public static final char[] MAPPING_CHARS = MAPPING_STRING.toCharArray();

    public static final RefinedSoundex INSTANCE = new RefinedSoundex();

    public final char[] mapping;

    public RefinedSoundex() {
        this.mapping = MAPPING_CHARS;
    }

    public char mapChar(final char ch) {
        if (!Character.isLetter(ch)) {
            // The zero char, not '0', marks a non-letter. soundex writes nothing for it but resets
            // last, so a code repeated across a non-letter is written twice.
            return 0;
        }
        final int index = Character.toUpperCase(ch) - 'A';
        return this.mapping[index];
    }

    @Override
    public Object encode(Object object) throws EncoderException {
        if (!(object instanceof String)) {
            throw new EncoderException("Parameter supplied to RefinedSoundex encode is not of type java.lang.String");
        }
        return soundex((String) object);
    }

    public String soundex(String str) {
        if (str == null) {
            return null;
        }

        str = StringMatchUtils.normalizeLetters(str);
        if (str.length() == 0) {
            return str;
        }

        final StringBuilder sBuf = new StringBuilder();
        // The first character is kept as it is, and the loop from index 0 still appends its code.
        sBuf.append(str.charAt(0));

        char last, current;
        last = '*';

        for (int i = 0; i < str.length(); i++) {
            current = mapChar(str.charAt(i));
            if (current == last) {
                continue;
            } else if (current != 0) {
                sBuf.append(current);
            }
            last = current;
        }

        return sBuf.toString();
    }

    public RefinedSoundex(final char[] mapping) {
        // Copies the array, so later changes to the caller's array do not alter this encoder.
        this.mapping = new char[mapping.length];
        System.arraycopy(mapping, 0, this.mapping, 0, mapping.length);
    }

    public RefinedSoundex(final String mapping) {
        this.mapping = mapping.toCharArray();
    }

    @Override
    public String encode(final String str) {
        return soundex(str);
    }

    public int difference(final String s1, final String s2) throws EncoderException {
        return StringMatchUtils.countEncodedMatches(this, s1, s2);
    }

}
