/*
 * Holds a text's characters for matching. When ignoreCase is set, it keeps lower-case and
 * upper-case copies made with the default locale; otherwise it keeps the original characters and
 * leaves upperChars null.
 */
package com.lanmelor;

public class CaseFoldedText {
    public final boolean ignoreCase;
    public final char[] foldedChars;
    public final char[] upperChars;

    public CaseFoldedText(String text, boolean ignoreCase) {
        this.ignoreCase = ignoreCase;
        if (ignoreCase) {
            this.foldedChars = text.toLowerCase().toCharArray();
            this.upperChars = text.toUpperCase().toCharArray();
        } else {
            this.foldedChars = text.toCharArray();
            this.upperChars = null;
        }

    }
}
