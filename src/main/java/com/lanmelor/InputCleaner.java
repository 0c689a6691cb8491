package com.lanmelor;

/**
 * Prepares text input for decoding.
 */
public final class InputCleaner {
    private InputCleaner() {
    }

    /**
     * Drops whitespace (spaces, tabs, line breaks); null stays null.
     */
    public static String clean(String source) {
        if (source == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(source.length());
        for (int i = 0; i < source.length(); i++) {
            char c = source.charAt(i);
            if (!Character.isWhitespace(c)) {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
