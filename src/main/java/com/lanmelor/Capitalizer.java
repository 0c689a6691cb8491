/*
 * Resolves text by upper-casing only its first char, so "apple" becomes "Apple"; null or empty
 * text is returned unchanged, and holder and arg are ignored.
 */
package com.lanmelor;

public class Capitalizer implements StringResolver {
    /** Upper-cases the first character of the text. */
    @Override
    public String resolve(Object holder, String text, Object arg) {
        if (text != null && text.length() != 0) {
            char[] chars = text.toCharArray();
            chars[0] = Character.toUpperCase(chars[0]);
            return new String(chars);
        }
        return text;
    }
}
