/*
 * Compares a stretch of one character sequence with a stretch of another, with optional case
 * folding. When both are Strings it hands off to String.regionMatches, and otherwise it walks the
 * chars pair by pair.
 */
package com.lanmelor;

public class RegionMatcher {
    public static boolean regionMatches2(CharSequence regionA, boolean ignoreCase,
                                  int toffset, CharSequence regionB, int ooffset,
                                  int len)  {
        if (regionA instanceof String && regionB instanceof String) {
            return ((String)regionA).regionMatches(ignoreCase, toffset,
                    (String)regionB, ooffset, len);
        } else {
            int tIndex = toffset;
            int oIndex = ooffset;
            int remaining = len;
            // A len of zero or below matches without reading anything. Offsets past either
            // sequence make charAt throw rather than return false.
            while (remaining-- > 0) {
                char tChar = regionA.charAt(tIndex++);
                char oChar = regionB.charAt(oIndex++);
                if (tChar == oChar) {
                    continue;
                }
                if (!ignoreCase) {
                    return false;
                }

                // Two chars are unequal only when both their uppercase and their lowercase forms
                // differ, which covers letters whose uppercase forms differ but whose lowercase
                // forms agree.
                if (Character.toUpperCase(tChar) !=
                        Character.toUpperCase(oChar) &&
                        Character.toLowerCase(tChar) !=
                                Character.toLowerCase(oChar)) {
                    return false;
                }
            }
            return true;
        }
    }
}
