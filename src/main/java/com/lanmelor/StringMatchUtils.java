/*
 * Static helpers for comparing words. normalizeLetters strips non-letters and upper-cases the
 * rest, countMatchingChars counts equal characters at equal positions, and countEncodedMatches
 * applies that count to two encoder outputs.
 */
package com.lanmelor;

import java.util.Locale;

import org.apache.commons.codec.EncoderException;

public final class StringMatchUtils {

    public static String normalizeLetters(String str) {
        if (str == null) {
            return str;
        }
        int length = str.length();
        if (length == 0) {
            return str;
        }
        char[] letters = new char[length];
        int i = 0;
        for (int i2 = 0; i2 < length; i2++) {
            if (Character.isLetter(str.charAt(i2))) {
                letters[i] = str.charAt(i2);
                i++;
            }
        }
        // For example, "o'Neil" keeps 5 of its 6 chars and becomes "ONEIL"; when every char is a
        // letter, the original string is upper-cased directly.
        return i == length ? str.toUpperCase(Locale.ENGLISH) : new String(letters, 0, i).toUpperCase(Locale.ENGLISH);
    }

    public static int countMatchingChars(String str, String str2) {
        if (str == null || str2 == null) {
            return 0;
        }
        // Only the shorter length is compared, so "ABCD" and "ABXDE" give 3.
        int limit = Math.min(str.length(), str2.length());
        int i = 0;
        for (int i2 = 0; i2 < limit; i2++) {
            if (str.charAt(i2) == str2.charAt(i2)) {
                i++;
            }
        }
        return i;
    }

    public static int countEncodedMatches(StringEncoder encoder, String str, String str2) throws EncoderException {
        return countMatchingChars(encoder.encode(str), encoder.encode(str2));
    }
}
